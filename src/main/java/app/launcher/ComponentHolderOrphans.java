/*
 * One class plays several roles. Each constructor sets kind and fills first and second with that
 * role's state, and each method casts them back to the types its role stores. A method called on
 * an instance built for another role therefore fails with ClassCastException. The roles are:
 * dispatching a messaging intent to a hub, requesting the current location through binder calls,
 * opening Room connections under thread and file locks, creating an asynchronous MediaCodec
 * adapter, posting playback events and counters to a handler, handling wallpaper load callbacks,
 * and flushing realtime listeners. The one piece of state shared between instances is the
 * DispatcherHub that dispatchIntent creates lazily in ComponentHolder.instance under
 * ComponentHolder.lock.
 */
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
 * The roles of the shrinker-merged ComponentHolder that no caller in the code constructs or calls
 * (Firebase Messaging's intent dispatch, the current-location call, the codec adapter factory,
 * the wallpaper load callbacks, Room's connection opening, Remote Config's realtime listeners,
 * the playback event posts, a keyed store, a source registry and the platform detection of
 * Crashlytics), word for word; ComponentHolder keeps the roles its callers use and those whose
 * types stand in the code. Invoker (registerListener,
 * createCodec) waits to be written with the types it names.
 */
public class ComponentHolderOrphans implements StringResolver, Acceptor, Invoker {

    /**
     * Set by each constructor to 4, 8, 11, 19 or 24, but no method reads it. Only the casts in
     * each method tie that method to its role.
     */
    public final int kind;
    /**
     * Role-specific contents, for example a Context with a TaskExecutor in second for message
     * intents, a Handler for posting, or the listener set for realtime flushing.
     */
    public Object first;
    public Object second;

    public ComponentHolderOrphans(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static DispatcherHub instance;

    /**
     * The hub is created at most once, under a lock, and then shared. When startMainHubImmediately
     * is true, the intent goes to WakefulDispatcher if ReminderRepository allows it for this
     * context; otherwise it is posted to the hub without waiting, and a task already resolved to
     * -1 is returned. When it is false, the caller gets the hub's post task continued on a
     * TaskExecutor.
     */
    public static VoidFuture dispatchIntent(final Context context, final Intent input, final boolean startMainHubImmediately) {
        Log.isLoggable("FirebaseMessaging", 3);
        DispatcherHub hub;
        // The check and the creation sit inside the same lock, so two threads cannot each build a
        // hub.
        synchronized (ComponentHolder.lock) {
            if (ComponentHolder.instance == null) {
                ComponentHolder.instance = new DispatcherHub(context);
            }
            hub = ComponentHolder.instance;
        }
        if (startMainHubImmediately) {
            if (ReminderRepository.getInstance().isAllowed(context)) {
                WakefulDispatcher.dispatch(context, hub, input);
            }
            else {
                hub.postIntent(input);
            }
            // The caller receives -1 straight away and does not learn the outcome of the dispatch
            // or the post.
            return TaskUtils.forResult(-1);
        }
        return hub.postIntent(input).continueWith(new TaskExecutor(1), new TaskContinuation(24));
    }

    /**
     * Decodes the raw payload first, so every path below sees the bytes under rawData instead of
     * the encoded extra. It then either handles the intent on the executor or routes it through
     * dispatchIntent.
     */
    public VoidFuture handleMessageIntent(final Intent intent) {
        final String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            // Flag 0 is Base64.DEFAULT. A malformed payload makes decode throw
            // IllegalArgumentException before the extras are changed.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        final Context context = (Context)this.first;
        final TaskExecutor executor = (TaskExecutor)this.second;
        final boolean atLeastO = ExpansionAnimatorFactory.isAtLeastO();
        boolean isTargetingAtLeastO = false;
        // isTargetingAtLeastO is true only when the isAtLeastO check passes and the app's
        // targetSdkVersion is 26 or higher.
        if (atLeastO) {
            isTargetingAtLeastO = (context.getApplicationInfo().targetSdkVersion >= 26);
        }
        // FLAG_RECEIVER_FOREGROUND
        final boolean foreground = (intent.getFlags() & 0x10000000) != 0x0;
        // When the app is not targeting 26 or the intent carries the foreground flag, the handler
        // runs on the executor with IntentContinuation chained after it. The other path reaches
        // dispatchIntent only when foreground is false, so there it always returns the hub's
        // continued post task.
        if (!isTargetingAtLeastO || foreground) {
            return TaskUtils.call(executor, new ErrorHandlerLambda(1, context, intent)).continueWithTask(executor, new IntentContinuation(context, intent, foreground));
        }
        return dispatchIntent(context, intent, foreground);
    }

    /**
     * Calls copy() on the store in first and writes into that result rather than into first. The
     * value goes under the key from second, and the key is also marked in flaggedKeys.
     */
    @Override
    public KeyedStore registerListener(final StoredValue value) {
        final KeyedStore store = ((KeyedStore)this.first).copy();
        final String key = (String)this.second;
        store.put(key, value);
        ((HashMap)store.flaggedKeys).put(key, Boolean.TRUE);
        return store;
    }

    /**
     * Posts a DispatchRunnable tagged 16 that carries this holder and the counters. Nothing is
     * posted when the handler is null, which the playback constructor stores when no listener is
     * given.
     */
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
     * Calls the large FAB's method with null and true, then launches a WallpaperTask in the
     * activity's scope. The 3 passed to launch$default is the Kotlin default-argument mask marking
     * the context and start arguments as defaulted.
     */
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

    /**
     * Records the wallpaper from second as current and sets loadPending before cancelling any
     * running loadJob, then fades the loading view out. A null loadJob is skipped.
     */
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
     * Requests one current location, trying three routes in order. First, a callback-based update
     * call when the service advertises location_updates_with_callback at version 1 or higher.
     * Second, a direct get_current_location call at version 2 or higher. Otherwise, a one-shot
     * location-update registration built from spec. The first two routes return once their binder
     * call completes, and results reach taskSource through the callbacks passed along.
     */
    @Override
    public void accept(final Object clientObject, final Object sourceObject) {
        final TaskSource taskSource = (TaskSource)sourceObject;
        final LocationClient client = (LocationClient)clientObject;
        final CurrentLocationSpec spec = (CurrentLocationSpec)this.first;
        final MultiCallback cancellation = (MultiCallback)this.second;
        // A null feature list skips this route without error and moves on to the next check.
        final FeatureInfo[] features = client.getAvailableFeatures();
        int throttleArg = 2;
        CancelToken cancelToken = null;
        int useCallbackUpdates = 1;
        if (features != null) {
            // Linear search by feature name. feature ends up null when no entry matches.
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
            if (feature != null && feature.getVersion() >= 1L) {
                BaseBinderProxy service = (LocationService)client.getService();
                StatusCallback callback = new StatusCallback(taskSource, 1);
                UpdateRequest updateRequest = new UpdateRequest(4, null, callback, null, null);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, spec);
                ParcelWriter.write(data, updateRequest);
                // A two-way transact whose reply may hold a cancel-token binder. The reply is read
                // before it is recycled.
                Parcel reply = service.transact(data, 92);
                IBinder binder = reply.readStrongBinder();
                int stubMarker = CancelTokenStub.marker;
                // A binder from this process yields its local CancelToken directly, and a remote
                // one is wrapped in a proxy, so either way the same interface is used.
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
                // With a cancellation source, a CancelAction wrapping the token is attached to it.
                // Either way the request is already in flight and the method returns.
                if (cancellation != null) {
                    cancellation.addCancelListener(new CancelAction(17, cancelToken));
                    return;
                }
                return;
            }
        }
        // Second route: the feature list is read again, this time for get_current_location.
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
                // The status callback is written as a raw binder here, whereas the first route
                // wraps it in an UpdateRequest.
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
        // Fallback route: taskSource is wrapped in a listener adapter, and the holder's key
        // identifies the registration in the client's listener map. The key is checked for null
        // before anything is built.
        final LocationCallbackAdapter adapter = new LocationCallbackAdapter(client, taskSource);
        final CallbackHolder holder = new CallbackHolder(adapter);
        final ListenerKey key = (ListenerKey)holder.key;
        Objects.requireNonNull(key);
        final CallbackBridge bridge = new CallbackBridge(holder, taskSource);
        final TaskSource resultSource = new TaskSource();
        // The request mirrors spec: its priority, a zero minimum interval, granularity, maximum
        // update age, bypass flag and work source. durationMillis must be positive, or
        // checkArgument throws IllegalArgumentException.
        final LocationRequestBuilder builder = new LocationRequestBuilder(spec.priority, 0L);
        builder.minIntervalMillis = 0L;
        final long durationMillis = spec.durationMillis;
        Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
        builder.durationMillis = durationMillis;
        builder.setGranularity(spec.granularity);
        builder.setMaxUpdateAgeMillis(spec.maxUpdateAgeMillis);
        builder.bypass = spec.bypass;
        final int throttleBehavior = spec.throttleBehavior;
        int validThrottle;
        // Only throttle behaviors 0, 1 and 2 pass. For 0 or 1 throttleArg takes that value, and
        // for 2 it keeps its initial 2. Any other value, such as 5, sets throttleArg to 5 and the
        // format below throws with 5 in the message.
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
        // useCallbackUpdates starts at 1 and drops to 0 when the list is null or the feature is
        // absent or below version 1. It chooses which registration call follows.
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
        // Lookup, check and put run under the listener map's lock, so concurrent registrations for
        // one key cannot interleave. An existing transport for the key is allowed only on the
        // callback route, where it is passed in the UpdateRequest. On the other route it throws
        // IllegalStateException.
        synchronized (client.listeners) {
            final ListenerTransport previous = (ListenerTransport)client.listeners.get(listenerKey);
            if (previous != null && useCallbackUpdates == 0) {
                previous.callback.getClass();
                throw new IllegalStateException();
            }
            final ListenerTransport transport = new ListenerTransport(bridge);
            client.listeners.put(listenerKey, transport);
            if (useCallbackUpdates != 0) {
                BaseBinderProxy service = (LocationService)client.getService();
                // The tag carries the listener's identity hash, so requests from different
                // listeners get different tags.
                String tag = "GetCurrentLocation@" + System.identityHashCode(listenerKey.listener);
                UpdateRequest updateRequest = new UpdateRequest(2, previous == null ? null : previous, transport, null, tag);
                ResultCallback resultCallback = new ResultCallback(null, resultSource);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, updateRequest);
                ParcelWriter.write(data, request);
                data.writeStrongBinder(resultCallback);
                // transactOneway does not wait for a reply. The outcome arrives later through
                // resultCallback into resultSource.
                service.transactOneway(data, 88);
            }
            else {
                BaseBinderProxy service = (LocationService)client.getService();
                RequestWrapper wrapper = new RequestWrapper(request, null, false, false, false, false, Long.MAX_VALUE);
                TransportCallback transportCallback = new TransportCallback(resultSource, transport);
                String tag = "GetCurrentLocation@" + System.identityHashCode(listenerKey.listener);
                UpdateRequestData requestData = new UpdateRequestData(1, wrapper, null, transport, null, transportCallback, tag);
                Parcel data = service.obtainParcel();
                ParcelWriter.write(data, requestData);
                // Same one-way shape on the older route. Here TransportCallback feeds resultSource
                // along with the registered transport.
                service.transactOneway(data, 59);
            }
        }
        // The listener attached to resultSource's task forwards its completion to taskSource
        // through CompletionForwarder.
        resultSource.task.addListener(new CompletionForwarder(taskSource));
        if (cancellation != null) {
            // Cancellation runs a RemoveListenerAction for this client and the holder's key,
            // targeting the registration made above.
            cancellation.addCancelListener(new RemoveListenerAction(client, key));
        }
    }

    /**
     * Synchronized on this holder. When the listener set is non-empty, the realtime handler is
     * scheduled with argument 0; an empty set schedules nothing.
     */
    public synchronized void flushPending() {
        if (!((LinkedHashSet)this.first).isEmpty()) {
            ((RealtimeHandler)this.second).schedule(0L);
        }
    }

    /**
     * Opens a connection through the StringResolver in first while holding a per-name thread lock
     * and, when one was requested, a file lock. The first successful open runs
     * ConnectionManager.initialize with initializing set. Later opens set the synchronous mode,
     * configure the connection and run the onOpen callbacks. Every path releases the thread lock
     * before leaving.
     */
    @Override
    public StatementProvider statementFor(String name) {
        try {
            final ConnectionManager manager = (ConnectionManager)this.second;
            // The name :memory: is kept as is. Any other name is replaced by getDatabasePath's
            // absolute path in the app's database directory.
            if (!name.equals(":memory:")) {
                name = manager.config.context.getDatabasePath(name).getAbsolutePath();
            }
            // Starts at 1, meaning a failure is rethrown unchanged. It becomes 0 only when taking
            // the file lock fails, and that failure is reported as Unable to open database with
            // the cause attached.
            int rethrowOriginal = 1;
            // A cross-process file lock is requested only for the first open of a file-backed
            // database, before initialization has started. In-memory and already-initialized
            // databases use just the thread lock.
            final ExclusiveLock exclusiveLock = new ExclusiveLock(name,
                    !manager.initialized && !manager.initializing
                    && !Intrinsics.areEqual(name, ":memory:"));
            final ReentrantLock threadLock = exclusiveLock.threadLock;
            threadLock.lock();
            final FileLockHolder processLock = exclusiveLock.processLock;
            Throwable error;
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
                        // Checked before opening, so a nested open while initialize is running
                        // fails instead of starting a second initialization.
                        if (manager.initializing) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        connection = ((StringResolver)this.first).statementFor(name);
                        if (!manager.initialized) {
                            try {
                                manager.initializing = true;
                                ConnectionManager.initialize(manager, connection);
                            }
                            finally {
                                manager.initializing = false;
                            }
                        }
                        else {
                            // Journal mode 3 gets synchronous NORMAL and every other mode gets
                            // FULL. This branch runs for every open after the first successful
                            // initialization.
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
                        // On any open failure, the file lock's channel is closed and cleared
                        // before the error is captured, so a failed open does not keep the file
                        // locked. The field is nulled even if close throws.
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
                    // After a successful open the file lock is released too, so only the thread
                    // lock is held until just before the return.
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
            // Shared failure exit. It rethrows the captured error or wraps a file-lock failure,
            // and the finally releases the thread lock in both cases.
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
            // sneakyThrow rethrows checked exceptions without declaring them, so callers see the
            // original Throwable type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the codec by name and wraps it. The buffer enqueuer runs on the thread from second's
     * supplier and the adapter's callbacks on the thread from first's. The trace section covers
     * only creation and wrapping. On any Exception, the adapter is released if it exists,
     * otherwise the bare codec, before the exception is rethrown, so a failed create does not
     * leave the codec open.
     */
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
            // Flag 8 is passed only when there is no surface, the codec supports detached surfaces
            // and the SDK level is 35 or higher. Every other combination passes 0.
            final int flags = surface == null
                    && ((CodecInfo)config.codecInfo).supportsDetachedSurface
                    && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            AsyncCodecAdapter.initialize(adapter, (MediaFormat)config.mediaFormat, surface,
                    (MediaCrypto)config.crypto, flags);
            return adapter;
        }
        catch (Exception e) {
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

    /**
     * Posts a DispatchRunnable tagged 15 with this holder and the payload, and does nothing when
     * the handler is null.
     */
    public void postEvent(final EventPayload payload) {
        final Handler handler = (Handler)this.first;
        if (handler != null) {
            handler.post(new DispatchRunnable(15, this, payload));
        }
    }

    /**
     * Keyed-store role, kind 4: first holds the store and second the key.
     */
    public ComponentHolder(final String key, final SettingStore store, final StoreCallback callback) {
        this.kind = 4;
        this.second = key;
        this.first = store;
    }

    /**
     * Source-registry role, kind 19: second starts as an empty synchronized map, so each single
     * get or put is locked, but iterating it needs the map's own lock.
     */
    public ComponentHolder(final SourceRegistry registry) {
        this.kind = 19;
        this.second = Collections.synchronizedMap(new HashMap<>());
        this.first = registry;
    }

    /**
     * Realtime role, kind 8: the same LinkedHashSet goes into first and into the RealtimeHandler,
     * so the listeners the handler works with are exactly the ones flushPending checks.
     */
    public ComponentHolder(final AppInstance app, final InstallationIds installations, final FetchHandler fetchHandler,
            final CacheClient cacheClient, final Context context, final ConfigLogger logger,
            final ScheduledExecutorService executor) {
        this.kind = 8;
        final LinkedHashSet listeners = new LinkedHashSet<>();
        this.first = listeners;
        this.second = new RealtimeHandler(app, installations, fetchHandler, cacheClient, context, listeners, logger, executor);
    }

    /**
     * Platform detection, kind 11, takes the first match. If the string resource exists (a
     * non-zero id), first gets one framework name and second the resource's text. Otherwise, if
     * the asset file can be opened, first gets another name and second stays null. If neither
     * applies, both are null.
     */
    public ComponentHolder(final FileLockHolder holder) {
        this.kind = 11;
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
                        // Opening the asset is only a presence test. The stream is closed at once,
                        // and an IOException sends control to the branch that leaves both fields
                        // null.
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
     * Playback role, kind 24: the handler is kept only when a listener is given, and is otherwise
     * stored as null so postEvent and postRunnable skip posting. handler.getClass() makes a null
     * handler paired with a listener throw NullPointerException here rather than at post time.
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

    /**
     * The cast to T is erased, so the original Throwable is thrown without any checked-exception
     * declaration. The RuntimeException return type only lets callers write throw
     * sneakyThrow(thrown).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
