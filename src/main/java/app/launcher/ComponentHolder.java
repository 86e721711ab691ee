/*
 * Packs many unrelated roles into one class: an integer kind plus two untyped slots, first and
 * second, which each method casts to the types its role needs. The constructors choose the kind
 * and fill the slots, so a method only works on a holder built for its role; on any other holder
 * the casts fail. The roles include saved-state registry access, Room preference reads and writes,
 * bitmap rendering on a reused Canvas, a tinted and shadowed signature image, font and work
 * callbacks, resource string lookup, analytics event routing and a filtered score map. The kind -1
 * constructor instead fills the named dependency fields and leaves both slots null.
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
import androidx.core.provider.FontsContractCompat;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.concurrent.Executor;

import dralalio.launcher.R;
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

public class ComponentHolder implements ServiceCallback, Listener, Tracker {

    /**
     * One lock object shared by every instance, created once by the static initializer.
     */
    public static final Object lock;

    static {
        lock = new Object();
    }

    /**
     * Constructors with a fixed role set their own kind: 0 for the database, 2 for flags, 12 for
     * scores, 16 for frame params, 18 for the list and 20 for the registry. The other constructors
     * take the kind from the caller, and toString reads it.
     */
    public final int kind;
    /**
     * The meaning of first and second depends entirely on the constructor used; every method casts
     * them without checking the kind.
     */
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
	public ColorSettings activityProvider;
	public IconLoader4 navigator;
	public ProductHolder callbacks;

	/**
	 * Sets kind to -1 and fills only the named dependency fields, so first and second stay null.
	 */
	public ComponentHolder(ComponentHost host, Marker6 dialogs, ColorSettings activityProvider,
                            IconLoader4 navigator, ProductHolder callbacks) {
		this.kind = -1;
		this.host = host;
		this.dialogs = dialogs;
		this.activityProvider = activityProvider;
		this.navigator = navigator;
		this.callbacks = callbacks;
	}

    /**
     * Lazily builds an unmodifiable copy of the HashMap in first and caches it in second. Being
     * synchronized, concurrent first calls build only one copy. Once the copy is cached, later
     * changes to first do not appear in it.
     */
    public synchronized Map snapshotMap() {
        if ((Map)this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((HashMap)this.first));
        }
        return (Map)this.second;
    }

    /**
     * Expects a RoomDatabase in first and a PreferenceInserter in second, as the WorkDatabase
     * constructor sets up. It must run off the main thread. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction in the finally block ends the
     * transaction without committing it.
     */
    public void runWithTransaction(final Preference block) {
        final RoomDatabase database = (RoomDatabase)this.first;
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
     * All seven values overwrite the one FrameParams instance in first, so each call replaces the
     * previous call's values. The return value comes from getResult, which yields the CachedResult
     * in second rather than anything computed from these values.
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
     * Requires registry.restored to be true; otherwise it throws IllegalStateException. Each key
     * can be consumed once because it is removed after reading. For example, with restored keys
     * {a, b}, consuming a returns a's bundle and leaves {b}; consuming b empties the bundle, so
     * restoredState becomes null and later calls return null.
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
        // The tint is the onWallpaperColor theme attribute, resolved against the holder's context.
        final int tint = ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        final ImageView view = holder.signatureImage;
        final Drawable drawable = DrawableTinter.tint(ImageConverter.toDrawable(image, view.getResources()), tint);
        // Brightness ordinal 0 builds the shadow with black and the arguments 2, 2. Ordinal 1 uses
        // grey_100 with 0, 0. Any other ordinal throws NoWhenBranchMatchedException.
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
        // Visibility 0 is View.VISIBLE, so the view is shown only after its drawable is set.
        view.setVisibility(0);
    }

    /**
     * Both the clear and reset callbacks do nothing, so the view keeps the last drawable set by
     * showImage.
     */
    @Override
    public void onDrawableCleared(final LoadedImage image) {
    }

    @Override
    public void onDrawableReset(final LoadedImage image) {
    }

    /**
     * Creates a square ARGB_8888 bitmap, which needs a positive size or Bitmap.createBitmap
     * throws. It attaches the bitmap to the Canvas in first, runs the action through a CanvasScope
     * bound to this holder, and then detaches it. Because the canvas is reused, renders on one
     * holder must not overlap.
     */
    public BitmapResult renderBitmap(final int size, final DrawAction action) {
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = (Canvas)this.first;
        canvas.setBitmap(bitmap);
        action.draw(new CanvasScope(this, size));
        // Detaching keeps the next render from drawing into the bitmap already returned.
        canvas.setBitmap((Bitmap)null);
        return new BitmapResult(bitmap);
    }

    /**
     * Scans the providers under the registry lock and returns the first one whose key equals the
     * SavedStateHandlesProvider name exactly, or null if none matches.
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

    /**
     * After clearing, methods that dereference first or second throw NullPointerException, and
     * getResult returns null.
     */
    public void clear() {
        this.first = null;
        this.second = null;
    }

    /**
     * The lookup and the put happen under the same lock, so two threads cannot both register one
     * key. A duplicate key throws IllegalArgumentException and keeps the provider already
     * registered.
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
     * Throws IllegalStateException unless the registry still allows saving state. It reuses the
     * Recreator in second or creates one bound to this holder. It then checks by reflection that
     * RecreatedComponent has a no-argument constructor. The class name goes into a LinkedHashSet,
     * so repeated calls add it once and insertion order is kept.
     */
    public void registerRecreator() {
        if (((StateRegistry)this.first).allowingSavingState) {
            Recreator recreator = (Recreator)this.second;
            if (recreator == null) {
                recreator = new Recreator(this);
            }
            // The recreator is stored before the constructor check, so it stays in second even
            // when that check throws.
            this.second = recreator;
            try {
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

    /**
     * Expects the font callback in first and an Executor in second. Status 0 delivers the
     * typeface; any other status delivers a failure carrying that status. Either way the callback
     * runs through the executor, not on the calling thread.
     */
    public void onFontResult(final FontResult result) {
        final Executor executor = (Executor)this.second;
        final FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback)this.first;
        final int status = result.status;
        Runnable runnable;
        if (status == 0) {
            final Typeface typeface = result.typeface;
            runnable = new CallbackRunnable(3, callback, typeface);
        }
        else {
            runnable = new FailureRunnable(callback, status, 1);
        }
        executor.execute(runnable);
    }

    /**
     * Ignores its argument and always returns the CachedResult held in second.
     */
    public Object getResult(final FrameParams params) {
        return (CachedResult)this.second;
    }

    /**
     * Returns nothing. It posts a StopWorkTask, built from the Processor in first, the token and
     * the reason, onto the task thread of the executor in second.
     */
    public void isEnabled(final StartStopToken workItem, final int reason) {
        final androidx.work.impl.utils.taskexecutor.TaskExecutor second = (androidx.work.impl.utils.taskexecutor.TaskExecutor)this.second;
        second.executeOnTaskThread(new StopWorkTask((Processor)this.first, workItem, false, reason));
    }

    /**
     * Binds the key to the one placeholder of a pooled statement and must run off the main thread.
     * A missing row or a NULL long_value both yield null. The finally block closes the cursor and
     * releases the statement back to the pool even when reading fails.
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

    /**
     * SparseBooleanArray.get returns false for a key that was never stored.
     */
    public boolean isFlagSet(final int key) {
        return ((FlagSet)this.first).flags.get(key);
    }

    /**
     * Expects Resources in first and a package name in second, as the kind 22 constructor sets.
     * getIdentifier returns 0 when no string has that name in the package, and the method then
     * returns null instead of letting getString throw.
     */
    public String getStringByName(final String name) {
        final String packageName = (String)this.second;
        final Resources resources = (Resources)this.first;
        final int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Events without a name are dropped. A missing params bundle becomes an empty one. When params
     * has "_o" equal to "clx", the event goes to the receiver in first; otherwise it goes to the
     * one in second, and a null receiver drops the event.
     */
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
        // Only kind 12 prints its score map; every other kind falls back to the default identity
        // string.
        switch (this.kind) {
            case 12:
                return ((ScoreMap)this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The flag is ignored and both slots stay null.
     */
    public ComponentHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * The parameter order puts second before first, the reverse of the three-argument constructor.
     */
    public ComponentHolder(final Object second, final boolean flag, final Object first, final int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 15 prepares the HashMap used by snapshotMap. Kind 16 gets fresh FrameParams and a null
     * result, so getResult returns null. Every other kind gets a Canvas with a draw filter and a
     * Paint for renderBitmap.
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
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
                    this.first = canvas;
                    this.second = new Paint();
                    return;
                }
        }
    }

    /**
     * Second starts null, so registerRecreator creates the Recreator on its first call.
     */
    public ComponentHolder(final StateRegistry registry) {
        this.kind = 20;
        this.first = registry;
    }

    /**
     * Sets up the database role used by runWithTransaction and getLongPreference, with an inserter
     * bound to the same database.
     */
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

    /**
     * Non-positive scores are dropped and the rest are capped at 1.0; for example, 1.7 becomes 1.0
     * and -0.2 is skipped. The keys are then sorted with ValueComparator.
     */
    public ComponentHolder(final Map map) {
        this.kind = 12;
        final ArrayMap scores = new ScoreMap(0);
        this.first = scores;
        this.second = new ArrayList<>();
        // A null map throws NullPointerException here, before any field is filled.
        map.getClass();
        scores.ensureCapacity(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            // A score of exactly 0.0 is dropped as well, because the test is less than or equal.
            if ((Float)entry.getValue() <= 0.0F) {
                continue;
            }
            ((ScoreMap)this.first).put((String)entry.getKey(), Math.min(1.0F, ((Float)entry.getValue()).floatValue()));
        }
        // The key list is rebuilt from the filtered map, so it holds only the scores that were
        // kept and matches the map's size.
        final ArrayList keys = (ArrayList)this.second;
        keys.clear();
        final ScoreMap scoreMap = (ScoreMap)this.first;
        keys.ensureCapacity(scoreMap.count);
        keys.addAll(scoreMap.keySet());
        Collections.sort(keys, new ValueComparator(0, this));
    }

    /**
     * Kind 10 stores the application context, or null for a null context. Kind 22 requires a
     * non-null context, since Preconditions throws otherwise, and stores its Resources for
     * getStringByName. Every other kind stores the context with a new TaskExecutor.
     */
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
                    // The package is the one that owns this string resource, so getStringByName
                    // searches that package.
                    this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                    return;
                }
            default:
                this.first = context;
                this.second = new TaskExecutor(1);
                return;
        }
    }

    /**
     * For each flag index, the entry for that flag's key is copied into a SparseArray sized to the
     * flag count. A key with no entry fails at getClass with NullPointerException.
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
     * ImmutableList.copyOf takes a snapshot of source and throws on null elements. The values
     * array is stored as given.
     */
    public ComponentHolder(final Collection source, final int[] values) {
        this.kind = 18;
        this.first = ImmutableList.copyOf(source);
        this.second = values;
    }

}
