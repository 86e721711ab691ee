/*
 * Produces one value per caseId when invoked, casting the single payload to whatever that case
 * needs, so a payload of the wrong type fails with ClassCastException. Results include system
 * services, feature-check booleans, PNG bytes, an SQLite helper, a sized bitmap cache factory and
 * a parser error message. Case ids with no branch, including 1, 2, 5, 7, 8, 14, 22, 26 and
 * anything above 28 or below 0, take the default branch, which treats the payload as a
 * LazyValueFactory. Every Throwable raised inside is rethrown unchanged through rethrow.
 */
package app.launcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.RevenueEventLogger;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * Builds one value per caseId from a payload whose type depends on the case; a payload of the
 * wrong type fails with ClassCastException.
 * The cases of the shrinker-merged SwitchProvider that no caller in the code constructs (its
 * callers build cases 1, 2, 5, 7, 8, 22 and 26 only: SwitchProvider keeps 1, 2, 8, 22 (HomeActivity's secret
 * commands) and 26, while AppItem2 and
 * BaseActivity now build cases 5 and 7 themselves).
 */
public final class SwitchProviderOrphans implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch; it is not validated, so an unlisted id silently takes the default
     * branch.
     */
    public final int caseId;
    public final Object payload;

    public SwitchProviderOrphans(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Any Throwable, checked or not, is rethrown unchanged so invoke() need not declare
        // checked exceptions.
        try {
            switch (this.caseId) {
                case 0:
                    // A null lookup becomes IllegalArgumentException, which passes out unchanged
                    // through the outer catch.
                    Object alarmService = ServiceLocator2.get(((ContextHolder) this.payload).context, AlarmManager.class);
                    if (alarmService == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return (AlarmManager) alarmService;
                case 3:
                    return (Drawable) this.payload;
                case 4:
                    // Yields true only when the selected package string parses to an
                    // OutlineSettings; a null string, a SerializationException or any other parsed
                    // type yields false.
                    String selectedIconPackPackage = ((IconPackManager) ((ActionHelper) this.payload).iconPackManager).getSelectedIconPackPackage();
                    boolean isOutline = false;
                    if (selectedIconPackPackage != null) {
                        Object parsedStyle = null;
                        try {
                            parsedStyle = ThemeIconFactory.fromString(selectedIconPackPackage);
                        } catch (SerializationException ignored) {
                        }
                        if (parsedStyle != null) {
                            isOutline = parsedStyle instanceof OutlineSettings;
                        }
                    }
                    return Boolean.valueOf(isOutline);
                case 6:
                    return new FeedIterator(1, (Object[]) this.payload);
                case 9:
                    return ItemSource.provide((ItemSource) this.payload);
                case 10:
                    // Writes false under this key, then returns Unit.
                    CoreUtils.putBooleanPref((SharedPreferences) this.payload, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return kotlin.Unit.INSTANCE;
                case 11:
                    return Collections.singletonList((kotlin.Pair) this.payload);
                case 12:
                    // Passes SQLite's reserved in-memory name instead of a file name.
                    return ((DatabaseProvider) this.payload).openDatabase(":memory:");
                case 13:
                    DailyTemperatures temperatures = ((DailyWeatherDataPoint) this.payload).temperatures;
                    // Each of the six temperatures is converted separately; the argument order
                    // must stay morning, day, evening, night, low, high to match the source
                    // fields.
                    return new DailyTemperatures(DateRangeUtil.convert(temperatures.morning), DateRangeUtil.convert(temperatures.day), DateRangeUtil.convert(temperatures.evening), DateRangeUtil.convert(temperatures.night), DateRangeUtil.convert(temperatures.low), DateRangeUtil.convert(temperatures.high));
                case 15:
                    return ItemFactory.create(((ProHolder) this.payload).context, R.string.pro_feature_discovered, null, 0, 0, null, 0, R.drawable.ic_ip_act_niagara_pro, null, null, true, ItemKind.SEARCH, 0L, new ItemAction(3, (ProHolder) this.payload), 2494);
                case 16:
                    Bitmap bitmap = ((BitmapHolder) this.payload).bitmap;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bytes;
                    try {
                        // Android ignores the quality argument for PNG, so 0 does not lower
                        // quality; the scaled bitmap is compressed into memory.
                        DialogSections.scaleBitmap(bitmap, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                        bytes = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        // On failure the stream is closed through closeFinally with the original
                        // throwable, which is then rethrown; on success it is closed normally
                        // below.
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeFinally(byteArrayOutputStream, th);
                        }
                    }
                    byteArrayOutputStream.close();
                    return bytes;
                case 17:
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.payload;
                    CoroutineScopeImpl coroutineScopeImpl = coroutineScope2.scope;
                    // Launches SortAction in the payload's scope and returns Unit without waiting
                    // for it.
                    LaunchDefaults.launch$default(coroutineScopeImpl == null ? null : coroutineScopeImpl, null, null, new SortAction(coroutineScope2, null, 1), 3, null);
                    return kotlin.Unit.INSTANCE;
                case 18:
                    return BundleReader.read((Bundle) this.payload);
                case 19:
                    return ((AnimationsImpl) ((FirstStartFragment) this.payload).getAnimations()).play(1, new ActionFunctionOrphans(22));
                case 20:
                    SensorContext sensorContext = (SensorContext) this.payload;
                    boolean hasSensor = true;
                    // The result is false when the feature flag is off or when no default sensor
                    // of that type exists, and true otherwise.
                    if (FeatureFlags.sensorsEnabled) {
                        Object sensorService = ServiceLocator2.get(sensorContext.context, SensorManager.class);
                        if (sensorService == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // 36 = hinge angle sensor
                        if (((SensorManager) sensorService).getDefaultSensor(36) == null) {
                            hasSensor = false;
                        }
                    } else {
                        hasSensor = false;
                    }
                    return Boolean.valueOf(hasSensor);
                case 21:
                    DatabaseRequest databaseRequest = (DatabaseRequest) this.payload;
                    ItemTouchCallback itemTouchCallback = databaseRequest.callback;
                    String name = databaseRequest.name;
                    // The no-backup directory is used only on API 23 or later, with a non-null
                    // name and useNoBackup set; otherwise the name is passed unchanged.
                    SQLiteOpenHelper sQLiteHelper = (Build.VERSION.SDK_INT < 23 || name == null || !databaseRequest.useNoBackup) ? new SQLiteHelper(databaseRequest.context, databaseRequest.name, new VersionHandler(17), itemTouchCallback, databaseRequest.errorHandler) : new SQLiteHelper(databaseRequest.context, new File(databaseRequest.context.getNoBackupFilesDir(), name).getAbsolutePath(), new VersionHandler(17), itemTouchCallback, databaseRequest.errorHandler);
                    // Write-ahead logging follows the request's wal flag on either helper.
                    sQLiteHelper.setWriteAheadLoggingEnabled(databaseRequest.wal);
                    return sQLiteHelper;
                case 23:
                    ErrorReporter errorReporter = (ErrorReporter) this.payload;
                    try {
                        // An IOException from send is reported instead of thrown; other exceptions
                        // propagate.
                        errorReporter.sender.send(2, 0, false);
                    } catch (IOException e) {
                        errorReporter.report(2, 2, e);
                    }
                    return kotlin.Unit.INSTANCE;
                case 24:
                    ReminderRepository reminderRepository = (ReminderRepository) this.payload;
                    Context context = (Context) reminderRepository.context;
                    // The cache gets 20% of the memory class, or 15% on a low-RAM device; if the
                    // check throws, 20% stays.
                    double d = 0.2d;
                    try {
                        if (((ActivityManager) ColorResolver.getSystemService(context, ActivityManager.class)).isLowRamDevice()) {
                            d = 0.15d;
                        }
                    } catch (Exception ignored) {
                    }
                    // Guards the fraction, which can only be 0.2 or 0.15 here.
                    if (!(0.0d <= d) || !(d <= 1.0d)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    PoolConfig poolConfig = new PoolConfig(12, (byte) 0);
                    // Used in megabytes when the lookup throws; otherwise replaced by the large or
                    // normal memory class.
                    int memoryClass = 256;
                    try {
                        ActivityManager activityManager = (ActivityManager) ColorResolver.getSystemService(context, ActivityManager.class);
                        // ApplicationInfo.FLAG_LARGE_HEAP
                        if ((context.getApplicationInfo().flags & 1048576) != 0) {
                            memoryClass = activityManager.getLargeMemoryClass();
                        } else {
                            memoryClass = activityManager.getMemoryClass();
                        }
                    } catch (Exception ignored) {
                    }
                    // Megabytes are converted to bytes and scaled; with 256 and 0.2 that is 0.2 ×
                    // 268435456 = 53687091 bytes after truncation, and with 0.15 it is 40265318.
                    LruBitmapCache lruBitmapCache = new LruBitmapCache((long) (d * (memoryClass * 1048576L)), poolConfig);
                    BitmapCacheFactory bitmapCacheFactory = new BitmapCacheFactory(lruBitmapCache, poolConfig);
                    return bitmapCacheFactory;
                case 25:
                    // "connectivity" is the standard connectivity service name; the cast result is
                    // null if the service is unavailable.
                    return (ConnectivityManager) ((Collectable) this.payload).context.getSystemService("connectivity");
                case 27:
                    // Forces the lazy value and casts it.
                    return (LazyContent) ((LazyHolder) this.payload).lazy.value.getValue();
                case 28:
                    // The message includes the text still left to parse.
                    return "Unexpected end of input: yet to parse " + ((ParserState) this.payload).remainingText();
                default:
                    // Reached by every unlisted id; the payload must be a LazyValueFactory that
                    // returns a Lazy.
                    Lazy lazyValue = (Lazy) ((LazyValueFactory) this.payload).invoke();
                    return new LazyValueHolder(lazyValue);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions leave unwrapped, so callers see the original type.
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions pass through without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
