package app.launcher;

import androidx.room.RoomDatabase;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.Preference;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.concurrent.Executor;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One holder class serves many roles: kind selects the role, and first and second hold
 * role-specific objects, so each method casts them to the types its own role stores.
 */
public class ComponentHolder implements ServiceCallback, StringResolver, Acceptor, Invoker, Listener, Tracker {

    /**
     * Process-wide hub, created lazily under lock on the first dispatchIntent call and reused
     * afterwards.
     */
    public static DispatcherHub instance;
    public static final Object lock;

    static {
        lock = new Object();
    }

    public final int kind;
    public Object first;
    public Object second;

    public ComponentHolder(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

	/*
	 * The dependency group role (kind -1): the dependencies passed together, assigned only in
	 * its constructor.
	 */
	public ComponentHost host;
	public Marker6 dialogs;
	public ActivityProvider activityProvider;
	public IconLoader4 navigator;
	public ProductHolder callbacks;

	public ComponentHolder(ComponentHost host, Marker6 dialogs, ActivityProvider activityProvider,
                            IconLoader4 navigator, ProductHolder callbacks) {
		this.kind = -1;
		this.host = host;
		this.dialogs = dialogs;
		this.activityProvider = activityProvider;
		this.navigator = navigator;
		this.callbacks = callbacks;
	}

    /**
     * Returns a completed result of -1 right away when startMainHubImmediately is true; otherwise
     * the result follows the hub's handling of the intent.
     */
    public static VoidFuture dispatchIntent(final Context context, final Intent input, final boolean startMainHubImmediately) {
        Log.isLoggable("FirebaseMessaging", 3);
        DispatcherHub hub;
        // Creation and read share one lock, so concurrent first callers all end up with the same
        // hub.
        synchronized (ComponentHolder.lock) {
            if (ComponentHolder.instance == null) {
                ComponentHolder.instance = new DispatcherHub(context);
            }
            hub = ComponentHolder.instance;
        }
        if (startMainHubImmediately) {
            // Without permission, the intent is still queued on the hub, just without the wakeful
            // dispatch path.
            if (ReminderRepository.getInstance().isAllowed(context)) {
                WakefulDispatcher.dispatch(context, hub, input);
            }
            else {
                hub.postIntent(input);
            }
            return TaskUtils.forResult(-1);
        }
        return hub.postIntent(input).continueWith(new TaskExecutor(1), new TaskContinuation(24));
    }

    /**
     * Requires first to be a Context and second to be a TaskExecutor, as set by the default branch
     * of the (Context, int) constructor.
     */
    public VoidFuture handleMessageIntent(final Intent intent) {
        final String stringExtra = intent.getStringExtra("gcm.rawData64");
        // The base64 payload is swapped for decoded bytes under "rawData" and the encoded extra is
        // removed, so later handlers see only one form.
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        final Context context = (Context)this.first;
        final TaskExecutor executor = (TaskExecutor)this.second;
        final boolean atLeastO = ExpansionAnimatorFactory.isAtLeastO();
        boolean isTargetingAtLeastO = false;
        if (atLeastO) {
            // Before O, isTargetingAtLeastO stays false, so every intent takes the direct path
            // below.
            isTargetingAtLeastO = (context.getApplicationInfo().targetSdkVersion >= 26);
        }
        // FLAG_RECEIVER_FOREGROUND
        final boolean foreground = (intent.getFlags() & 0x10000000) != 0x0;
        // Apps targeting below 26, or foreground broadcasts, are handled in-process; otherwise the
        // intent goes through the shared hub without starting it immediately.
        if (!isTargetingAtLeastO || foreground) {
            return TaskUtils.call(executor, new ErrorHandlerLambda(1, context, intent)).continueWithTask(executor, new IntentContinuation(context, intent, foreground));
        }
        return dispatchIntent(context, intent, foreground);
    }

    /**
     * The read-only copy is built once and cached in second, so later changes to the map in first
     * are not reflected. Synchronized so concurrent callers share one snapshot.
     */
    public synchronized Map snapshotMap() {
        if ((Map)this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap)this.first));
        }
        return (Map)this.second;
    }

    /**
     * The insert runs inside a transaction; if it throws, endTransaction runs without the success
     * mark, so its writes are rolled back.
     */
    public void runWithTransaction(final Preference block) {
        final RoomDatabase database = (RoomDatabase)this.first;
        // Checked before beginTransaction, so a main-thread call fails without opening a
        // transaction.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((PreferenceInserter)this.second).insert(block);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Reuses the single FrameParams in first for every call, so it is not safe to hold onto
     * between calls or use from several threads.
     */
    public Object applyParams(float x, float y, Object start, Object end, float width, float height, float fraction) {
        FrameParams params = (FrameParams)this.first;
        params.x = x;
        params.y = y;
        params.start = start;
        params.end = end;
        params.width = width;
        params.height = height;
        params.fraction = fraction;
        return getResult(params);
    }

    /**
     * Each key can be consumed once: it is removed even when absent or non-bundle, and the whole
     * state is dropped once empty, so later calls return null.
     */
    public Bundle consumeRestoredStateForKey(final String key) {
        final StateRegistry registry = (StateRegistry)this.first;
        if (!registry.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        final Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            Bundle result = null;
            if (restoredState.containsKey(key)) {
                result = restoredState.getBundle(key);
            }
            restoredState.remove(key);
            if (restoredState.isEmpty()) {
                registry.restoredState = null;
            }
            return result;
        }
        return null;
    }

    @Override
    public void showImage(final LoadedImage image) {
        final ImageHolder holder = (ImageHolder)this.first;
        final Context context = holder.context;
        final int tint = ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        final ImageView view = holder.signatureImage;
        final Drawable drawable = DrawableTinter.tint(ImageConverter.toDrawable(image, view.getResources()), tint);
        // Brightness is a two-value enum; ordinal 1 gets a grey, unoffset shadow and ordinal 0 a
        // black shadow offset by 2,2. Any new value throws.
        final int ordinal = ((ThemeBinding)this.second).theme.style.brightness.ordinal();
        ShadowDrawable shadowDrawable;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            shadowDrawable = new ShadowDrawable(drawable, 16, 0, 0, ContextCompat.getColor(context, R.color.grey_100), 64);
        }
        else {
            shadowDrawable = new ShadowDrawable(drawable, 16, 2, 2, ContextCompat.getColor(context, R.color.black), 64);
        }
        view.setImageDrawable(shadowDrawable);
        view.setVisibility(0);
    }

    @Override
    public void onDrawableCleared(final LoadedImage image) {
    }

    @Override
    public void onDrawableReset(final LoadedImage image) {
    }

    @Override
    public KeyedStore registerListener(final StoredValue value) {
        // Works on a copy, so the store in first is never mutated; the key is also recorded in
        // flaggedKeys on the copy.
        final KeyedStore store = ((KeyedStore)this.first).copy();
        final String key = (String)this.second;
        store.put(key, value);
        ((HashMap)store.flaggedKeys).put(key, Boolean.TRUE);
        return store;
    }

    public void postRunnable(final CounterSnapshot counters) {
        // acquire and release the monitor so pending writes to the counters are visible
        synchronized (counters) {
        }
        final Handler handler = (Handler)this.first;
        if (handler != null) {
            handler.post(new DispatchRunnable(16, this, counters));
        }
    }

    /**
     * Draws onto the shared Canvas in first, so calls must not overlap. The bitmap is detached
     * afterwards so the canvas keeps no reference to it.
     */
    public BitmapResult renderBitmap(final int size, final DrawAction action) {
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = (Canvas)this.first;
        canvas.setBitmap(bitmap);
        action.draw(new CanvasScope(this, size));
        canvas.setBitmap((Bitmap)null);
        return new BitmapResult(bitmap);
    }

    @Override
    public void onLoadStarted() {
        final WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity)this.first;
        FloatingActionButton largeFab = wallpaperCollectionActivity.largeFab;
        if (largeFab == null) {
            largeFab = null;
        }
        largeFab.yISfTP2Kot5tqQGR2x9YG4vT(null, true);
        final WallpaperTask task = new WallpaperTask(wallpaperCollectionActivity, 0);
        LaunchDefaults.launch$default(wallpaperCollectionActivity.getScope(), null, null, new SuspendTask(1, task), 3, null);
    }

    @Override
    public void onWallpaperLoaded(final LoadResult result) {
        final WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity)this.first;
        wallpaperCollectionActivity.currentWallpaper = (WallpaperInfo)this.second;
        wallpaperCollectionActivity.loadPending = true;
        final ScopeProvider loadJob = wallpaperCollectionActivity.loadJob;
        if (loadJob != null) {
            loadJob.cancel();
        }
        LoadingAnimationView loadingView = wallpaperCollectionActivity.loadingView;
        if (loadingView == null) {
            loadingView = null;
        }
        loadingView.fadeOut();
    }

    /**
     * Only the provider registered under the SavedStateHandlesProvider key is returned; null if it
     * is not registered.
     */
    public StateProvider findSavedStateProvider() {
        final StateRegistry registry = (StateRegistry)this.first;
        synchronized (registry.lock) {
            final Iterator iterator = registry.providers.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                final String key = (String)entry.getKey();
                final StateProvider provider = (StateProvider)entry.getValue();
                StateProvider found;
                if (Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    found = provider;
                }
                else {
                    found = null;
                }
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
    }

    public void clear() {
        this.first = null;
        this.second = null;
    }

    /**
     * Keys are unique; registering a key twice throws instead of replacing the existing provider.
     */
    public void registerSavedStateProvider(final String key, final StateProvider provider) {
        final StateRegistry registry = (StateRegistry)this.first;
        synchronized (registry.lock) {
            if (!registry.providers.containsKey(key)) {
                registry.providers.put(key, provider);
            }
            else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Only allowed while the registry still accepts saving state. The Recreator is created once
     * and kept in second, and it records class names in insertion order without duplicates.
     */
    public void registerRecreator() {
        if (((StateRegistry)this.first).allowingSavingState) {
            Recreator recreator = (Recreator)this.second;
            if (recreator == null) {
                recreator = new Recreator(this);
            }
            this.second = recreator;
            try {
                // Fails early if the class has no no-arg constructor, since recreation
                // instantiates it reflectively.
                RecreatedComponent.class.getDeclaredConstructor((Class[])new Class[0]);
            }
            catch (NoSuchMethodException cause) {
                final StringBuilder sb = new StringBuilder("Class ");
                sb.append(RecreatedComponent.class.getSimpleName());
                sb.append(" must have default constructor in order to be automatically recreated");
                throw new IllegalArgumentException(sb.toString(), cause);
            }
            final Recreator current = (Recreator)this.second;
            if (current != null) {
                final String name = RecreatedComponent.class.getName();
                ((LinkedHashSet)current.classNames).add(name);
            }
            return;
        }
        throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
    }

    public void onFontResult(final FontResult result) {
        final Executor executor = (Executor)this.second;
        final MultiCallback callback = (MultiCallback)this.first;
        final int status = result.status;
        Runnable runnable;
        // Status 0 is success and forwards the typeface; any other status forwards that status
        // code as a failure. Both are delivered through the executor in second.
        if (status == 0) {
            final Typeface typeface = result.typeface;
            runnable = new CallbackRunnable(3, callback, typeface);
        }
        else {
            runnable = new FailureRunnable(callback, status, 1);
        }
        executor.execute(runnable);
    }

    public Object getResult(final FrameParams params) {
        return (CachedResult)this.second;
    }

    @Override
    public void accept(final Object clientObject, final Object sourceObject) {
        final TaskSource taskSource = (TaskSource)sourceObject;
        final LocationClient client = (LocationClient)clientObject;
        final CurrentLocationSpec spec = (CurrentLocationSpec)this.first;
        final MultiCallback cancellation = (MultiCallback)this.second;
        // Tries the newest service feature first: callback updates (version at least 1), then
        // get_current_location (version at least 2), and finally a one-shot request built from the
        // listener-based update APIs.
        final FeatureInfo[] features = client.getAvailableFeatures();
        int throttleArg = 2;
        CancelToken cancelToken = null;
        int useCallbackUpdates = 1;
        if (features != null) {
            int index = 0;
            FeatureInfo feature;
            while (true) {
                if (index >= features.length) {
                    feature = null;
                    break;
                }
                feature = features[index];
                if ("location_updates_with_callback".equals(feature.kind)) {
                    break;
                }
                index++;
            }
            // On this path the reply may carry a cancel token; cancelling the caller's token
            // forwards to it. With no binder returned, the token stays null.
            if (feature != null && feature.getVersion() >= 1L) {
                BaseBinderProxy service = (LocationService)client.getService();
                StatusCallback callback = new StatusCallback(taskSource, 1);
                UpdateRequest updateRequest = new UpdateRequest(4, null, callback, null, null);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, spec);
                ParcelWriter.write(data, updateRequest);
                Parcel reply = service.transact(data, 92);
                IBinder binder = reply.readStrongBinder();
                int stubMarker = CancelTokenStub.marker;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof CancelToken) {
                        cancelToken = (CancelToken)localInterface;
                    }
                    else {
                        cancelToken = new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                }
                // The reply parcel is recycled once the binder is read; it must not be used
                // afterwards.
                reply.recycle();
                if (cancellation != null) {
                    cancellation.addCancelListener(new CancelAction(17, cancelToken));
                    return;
                }
                return;
            }
        }
        final FeatureInfo[] currentFeatures = client.getAvailableFeatures();
        if (currentFeatures != null) {
            int index = 0;
            FeatureInfo feature;
            while (true) {
                if (index >= currentFeatures.length) {
                    feature = null;
                    break;
                }
                feature = currentFeatures[index];
                if ("get_current_location".equals(feature.kind)) {
                    break;
                }
                index++;
            }
            if (feature != null && feature.getVersion() >= 2L) {
                BaseBinderProxy service = (LocationService)client.getService();
                StatusCallback callback = new StatusCallback(taskSource, 1);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, spec);
                data.writeStrongBinder(callback);
                Parcel reply = service.transact(data, 87);
                IBinder binder = reply.readStrongBinder();
                int stubMarker = CancelTokenStub.marker;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof CancelToken) {
                        cancelToken = (CancelToken)localInterface;
                    }
                    else {
                        cancelToken = new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                }
                reply.recycle();
                if (cancellation != null) {
                    cancellation.addCancelListener(new MultiCallback(6, cancelToken));
                    return;
                }
                return;
            }
        }
        final LocationCallbackAdapter adapter = new LocationCallbackAdapter(client, taskSource);
        final CallbackHolder holder = new CallbackHolder(adapter);
        final ListenerKey key = (ListenerKey)holder.key;
        Objects.requireNonNull(key);
        final CallbackBridge bridge = new CallbackBridge(holder, taskSource);
        final TaskSource resultSource = new TaskSource();
        final LocationRequestBuilder builder = new LocationRequestBuilder(spec.priority, 0L);
        builder.minIntervalMillis = 0L;
        final long durationMillis = spec.durationMillis;
        // A non-positive duration is rejected here, before any listener is registered.
        Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
        builder.durationMillis = durationMillis;
        builder.setGranularity(spec.granularity);
        builder.setMaxUpdateAgeMillis(spec.maxUpdateAgeMillis);
        builder.bypass = spec.bypass;
        final int throttleBehavior = spec.throttleBehavior;
        int validThrottle;
        // Only throttle values 0, 1 and 2 are accepted; for example 5 fails with "throttle
        // behavior 5 ...".
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            if (throttleBehavior != 2) {
                throttleArg = throttleBehavior;
                validThrottle = 0;
            }
            else {
                validThrottle = 1;
            }
        }
        else {
            throttleArg = throttleBehavior;
            validThrottle = 1;
        }
        final Object[] formatArgs = { throttleArg };
        if (validThrottle == 0) {
            throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", formatArgs));
        }
        builder.throttleBehavior = throttleBehavior;
        builder.hasThrottleBehavior = true;
        builder.workSource = spec.workSource;
        final LocationRequest request = builder.build();
        final ListenerKey listenerKey = (ListenerKey)holder.key;
        Objects.requireNonNull(listenerKey);
        final FeatureInfo[] updateFeatures = client.getAvailableFeatures();
        if (updateFeatures != null) {
            int index = 0;
            FeatureInfo feature;
            while (true) {
                if (index >= updateFeatures.length) {
                    feature = null;
                    break;
                }
                feature = updateFeatures[index];
                if ("location_updates_with_callback".equals(feature.kind)) {
                    break;
                }
                index++;
            }
            if (feature == null || feature.getVersion() < 1L) {
                useCallbackUpdates = 0;
            }
        }
        else {
            useCallbackUpdates = 0;
        }
        // Registration and the remote request happen under the listeners lock, so two requests
        // with the same key cannot interleave.
        synchronized (client.listeners) {
            final ListenerTransport previous = (ListenerTransport)client.listeners.get(listenerKey);
            // Without callback-based updates, an existing listener under the same key cannot be
            // replaced, so this throws.
            if (previous != null && useCallbackUpdates == 0) {
                previous.callback.getClass();
                throw new IllegalStateException();
            }
            final ListenerTransport transport = new ListenerTransport(bridge);
            client.listeners.put(listenerKey, transport);
            if (useCallbackUpdates != 0) {
                BaseBinderProxy service = (LocationService)client.getService();
                // The tag is built from the identity hash of the listener, so each listener gets
                // its own request tag.
                String tag = "GetCurrentLocation@" + System.identityHashCode(listenerKey.listener);
                UpdateRequest updateRequest = new UpdateRequest(2, previous == null ? null : previous, transport, null, tag);
                ResultCallback resultCallback = new ResultCallback(null, resultSource);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, updateRequest);
                ParcelWriter.write(data, request);
                data.writeStrongBinder(resultCallback);
                service.transactOneway(data, 88);
            }
            else {
                BaseBinderProxy service = (LocationService)client.getService();
                // Long.MAX_VALUE is passed as the request's final argument on this older path.
                RequestWrapper wrapper = new RequestWrapper(request, null, false, false, false, false, Long.MAX_VALUE);
                TransportCallback transportCallback = new TransportCallback(resultSource, transport);
                String tag = "GetCurrentLocation@" + System.identityHashCode(listenerKey.listener);
                UpdateRequestData requestData = new UpdateRequestData(1, wrapper, null, transport, null, transportCallback, tag);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, requestData);
                service.transactOneway(data, 59);
            }
        }
        // Completion of the internal request is forwarded to the caller's task; cancellation
        // removes the listener by key.
        resultSource.task.addListener(new CompletionForwarder(taskSource));
        if (cancellation != null) {
            cancellation.addCancelListener(new RemoveListenerAction(client, key));
        }
    }

    public void isEnabled(final StartStopToken workItem, final int reason) {
        final androidx.work.impl.utils.taskexecutor.TaskExecutor second = (androidx.work.impl.utils.taskexecutor.TaskExecutor)this.second;
        second.executeOnTaskThread(new StopWorkTask((Processor)this.first, workItem, false, reason));
    }

    /**
     * Returns null when no row exists or its long_value is NULL. Must not be called on the main
     * thread.
     */
    public Long getLongPreference(final String key) {
        TreeMap pool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        statement.bindString(1, key);
        final RoomDatabase database = (RoomDatabase)this.first;
        database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            Long n;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                n = Long.valueOf(cursor.getLong(0));
            }
            else {
                n = null;
            }
            return n;
        }
        finally {
            cursor.close();
            statement.release();
        }
    }

    public boolean isFlagSet(final int key) {
        return ((FlagSet)this.first).flags.get(key);
    }

    /**
     * Schedules with no delay only while at least one listener is registered.
     */
    public synchronized void flushPending() {
        if (!((LinkedHashSet)this.first).isEmpty()) {
            ((RealtimeHandler)this.second).schedule(0L);
        }
    }

    @Override
    public StatementProvider statementFor(String name) {
        try {
            final ConnectionManager manager = (ConnectionManager)this.second;
            // ":memory:" is passed through unchanged; any other name is resolved to an absolute
            // path under the app's database directory.
            if (!name.equals(":memory:")) {
                name = manager.config.context.getDatabasePath(name).getAbsolutePath();
            }
            int rethrowOriginal = 1;
            // The cross-process file lock is requested only for the first open of a file-backed
            // database, when neither initialized nor initializing is set.
            final ExclusiveLock exclusiveLock = new ExclusiveLock(name,
                    !manager.initialized && !manager.initializing
                    && !Intrinsics.areEqual(name, ":memory:"));
            final ReentrantLock threadLock = exclusiveLock.threadLock;
            // The thread lock is always taken, and is released on both the success path and the
            // failure path below.
            threadLock.lock();
            final FileLockHolder processLock = exclusiveLock.processLock;
            Throwable error;
            // A failure to take the file lock is wrapped in "Unable to open database"; a failure
            // while opening or configuring rethrows the original error.
            lockFailed: {
                if (processLock != null) {
                    try {
                        processLock.lock();
                    }
                    catch (Throwable t) {
                        error = t;
                        rethrowOriginal = 0;
                        break lockFailed;
                    }
                }
                openFailed: {
                    StatementProvider connection;
                    try {
                        // Opening the database from within an initialization callback would
                        // recurse, so it is refused.
                        if (manager.initializing) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        connection = ((StringResolver)this.first).statementFor(name);
                        if (!manager.initialized) {
                            try {
                                // The initializing flag is cleared in finally, so a failed
                                // initialization lets a later open try again.
                                manager.initializing = true;
                                ConnectionManager.initialize(manager, connection);
                            }
                            finally {
                                manager.initializing = false;
                            }
                        }
                        else {
                            // Journal mode 3 uses synchronous NORMAL; every other mode uses FULL.
                            if (manager.config.journalMode == 3) {
                                SQLite.execSQL(connection, "PRAGMA synchronous = NORMAL");
                            }
                            else {
                                SQLite.execSQL(connection, "PRAGMA synchronous = FULL");
                            }
                            ConnectionManager.configureConnection(connection);
                            manager.callbacks.onOpen(connection);
                        }
                    }
                    catch (Throwable t) {
                        // On a failed open, the file-lock channel is closed and cleared before the
                        // error is passed on.
                        try {
                            if (processLock != null) {
                                AbstractInterruptibleChannel channel = (FileChannel)processLock.channel;
                                if (channel != null) {
                                    try {
                                        channel.close();
                                    }
                                    finally {
                                        processLock.channel = null;
                                    }
                                }
                            }
                            throw t;
                        }
                        catch (Throwable t2) {
                            error = t2;
                            break openFailed;
                        }
                    }
                    if (processLock != null) {
                        try {
                            AbstractInterruptibleChannel channel = (FileChannel)processLock.channel;
                            if (channel != null) {
                                try {
                                    channel.close();
                                }
                                finally {
                                    processLock.channel = null;
                                }
                            }
                        }
                        catch (Throwable t) {
                            error = t;
                            break openFailed;
                        }
                    }
                    threadLock.unlock();
                    return connection;
                }
            }
            try {
                if (rethrowOriginal != 0) {
                    throw error;
                }
                throw new IllegalStateException("Unable to open database '" + name
                        + "'. Was a proper path / name used in Room's database builder?", error);
            }
            finally {
                threadLock.unlock();
            }
        }
        catch (Throwable thrown) {
            // Rethrows checked throwables without wrapping or declaring them.
            throw sneakyThrow(thrown);
        }
    }

    public String getStringByName(final String name) {
        final String packageName = (String)this.second;
        final Resources resources = (Resources)this.first;
        final int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for unknown names, which maps to null here rather than a
        // missing-resource exception.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public AsyncCodecAdapter createCodec(final CodecConfig config) throws IOException {
        final String codecName = ((CodecInfo)config.codecInfo).name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            final BufferEnqueuer enqueuer = new BufferEnqueuer(codec, (HandlerThread)((ThreadSupplier)this.second).get());
            adapter = new AsyncCodecAdapter(codec, (HandlerThread)((ThreadSupplier)this.first).get(), enqueuer,
                    (CodecListener)config.listener);
            Trace.endSection();
            final Surface surface = (Surface)config.surface;
            // Flag 8 is passed only with no output surface, a codec that supports detached
            // surfaces, and API 35 or later; otherwise no flags are passed.
            final int flags = surface == null
                    && ((CodecInfo)config.codecInfo).supportsDetachedSurface
                    && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            AsyncCodecAdapter.initialize(adapter, (MediaFormat)config.mediaFormat, surface,
                    (MediaCrypto)config.crypto, flags);
            return adapter;
        }
        catch (Exception e) {
            // Releases whatever was created before the failure: the adapter if it exists, which
            // covers its codec, or else the bare codec. The original exception is rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            }
            else {
                adapter.release();
            }
            throw e;
        }
    }

    public void onAnalyticsEvent(final Bundle bundle) {
        Locale locale = Locale.US;
        Objects.toString(bundle);
        Log.isLoggable("FirebaseCrashlytics", 2);
        final String eventName = bundle.getString("name");
        if (eventName != null) {
            final Bundle bundle2 = bundle.getBundle("params");
            Bundle params;
            if (bundle2 == null) {
                params = new Bundle();
            }
            else {
                params = bundle2;
            }
            EventReceiver receiver;
            // Events whose "_o" param is "clx" go to the receiver in first; all others go to the
            // one in second. Events without a name are dropped.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (CrashReportReceiver)this.first;
            }
            else {
                receiver = (BreadcrumbReceiver)this.second;
            }
            if (receiver != null) {
                receiver.onEvent(eventName, params);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                return ((ScoreMap)this.first).toString();
            default:
                return super.toString();
        }
    }

    public void postEvent(final EventPayload payload) {
        final Handler handler = (Handler)this.first;
        if (handler != null) {
            handler.post(new DispatchRunnable(15, this, payload));
        }
    }

    public ComponentHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    public ComponentHolder(final Object second, final boolean flag, final Object first, final int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public ComponentHolder(final String key, final SettingStore store, final StoreCallback callback) {
        this.kind = 4;
        this.second = key;
        this.first = store;
    }

    /**
     * Kind 15 holds an empty HashMap and kind 16 holds a FrameParams with no cached result. Any
     * other kind gets a Canvas and a Paint, as renderBitmap expects.
     */
    public ComponentHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.first = new HashMap<>();
                return;
            case 16:
                this.first = new FrameParams();
                this.second = null;
                return;
            default:
                {
                    final Canvas canvas = new Canvas();
                    // The filter clears flag 4 and sets flag 2 on every paint used with this
                    // canvas.
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
                    this.first = canvas;
                    this.second = new Paint();
                    return;
                }
        }
    }

    public ComponentHolder(final StateRegistry registry) {
        this.kind = 20;
        this.first = registry;
    }

    public ComponentHolder(final WorkDatabase database) {
        this.kind = 0;
        this.first = database;
        this.second = new PreferenceInserter(database, 1);
    }

    public ComponentHolder(final CachedResult result) {
        this.kind = 16;
        this.first = new FrameParams();
        this.second = result;
    }

    public ComponentHolder(final SourceRegistry registry) {
        this.kind = 19;
        this.second = Collections.synchronizedMap(new HashMap<>());
        this.first = registry;
    }

    /**
     * Non-positive scores are dropped and the rest are capped at 1.0; for example, 1.7 becomes 1.0
     * and -0.2 is skipped. The keys are then sorted with ValueComparator.
     */
    public ComponentHolder(final Map map) {
        this.kind = 12;
        final ArrayMap scores = new ScoreMap(0);
        this.first = scores;
        this.second = new ArrayList<>();
        map.getClass();
        scores.ensureCapacity(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            if ((Float)entry.getValue() <= 0.0F) {
                continue;
            }
            ((ScoreMap)this.first).put((String)entry.getKey(), Math.min(1.0F, ((Float)entry.getValue()).floatValue()));
        }
        final ArrayList keys = (ArrayList)this.second;
        keys.clear();
        final ScoreMap scoreMap = (ScoreMap)this.first;
        keys.ensureCapacity(scoreMap.count);
        keys.addAll(scoreMap.keySet());
        Collections.sort(keys, new ValueComparator(0, this));
    }

    public ComponentHolder(final AppInstance app, final InstallationIds installations, final FetchHandler fetchHandler,
            final CacheClient cacheClient, final Context context, final ConfigLogger logger,
            final ScheduledExecutorService executor) {
        this.kind = 8;
        final LinkedHashSet listeners = new LinkedHashSet<>();
        this.first = listeners;
        this.second = new RealtimeHandler(app, installations, fetchHandler, cacheClient, context, listeners, logger, executor);
    }

    public ComponentHolder(final Context context, final int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.first = context == null ? null : context.getApplicationContext();
                return;
            case 22:
                {
                    Preconditions.checkNotNull(context);
                    final Resources resources = context.getResources();
                    this.first = resources;
                    this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                    return;
                }
            default:
                this.first = context;
                this.second = new TaskExecutor(1);
                return;
        }
    }

    public ComponentHolder(final FileLockHolder holder) {
        this.kind = 11;
        // The platform is detected in order: a Unity version string resource first, then a Flutter
        // asset. If neither is found, both fields stay null.
        final Context context = (Context)holder.context;
        final int resourceId = ResourceLookup.getResourceId(context,
                "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.first = "Unity";
            this.second = context.getResources().getString(resourceId);
            Log.isLoggable("FirebaseCrashlytics", 2);
        }
        else {
            noFlutter: {
                if (context.getAssets() != null) {
                    try {
                        final InputStream stream = context.getAssets().open("flutter_assets/NOTICES.Z");
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    catch (IOException e) {
                        break noFlutter;
                    }
                    this.first = "Flutter";
                    this.second = null;
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    return;
                }
            }
            this.first = null;
            this.second = null;
        }
    }

    /**
     * Every key in the flag set must have an entry; a missing one throws a NullPointerException
     * from getClass.
     */
    public ComponentHolder(final FlagSet flagSet, final SparseArray entries) {
        this.kind = 2;
        this.first = flagSet;
        SparseBooleanArray flags;
        final SparseArray selected = new SparseArray<>((flags = flagSet.flags).size());
        for (int i = 0; i < flags.size(); i++) {
            final int key = flagSet.keyAt(i);
            final AnalyticsListener.EventTime entry = (AnalyticsListener.EventTime)entries.get(key);
            entry.getClass();
            selected.append(key, entry);
        }
        this.second = selected;
    }

    /**
     * The handler is kept only when a listener is given, and must then be non-null; without a
     * listener both fields are null, so posts are skipped.
     */
    public ComponentHolder(Handler handler, final PlaybackListener listener) {
        this.kind = 24;
        if (listener != null) {
            handler.getClass();
        }
        else {
            handler = null;
        }
        this.first = handler;
        this.second = listener;
    }

    public ComponentHolder(final Collection source, final int[] values) {
        this.kind = 18;
        this.first = ImmutableList.copyOf(source);
        this.second = values;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
