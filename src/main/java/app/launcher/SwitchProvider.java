/*
 * Builds one of six unrelated values on demand, chosen by caseId, with payload cast to the type
 * that case expects. The cases make a rounded, anti-aliased clock Paint, read an ObjectRef's
 * element, finish a notifications activity, build a sorted list of search shortcuts, wrap a
 * HomeActivity in SecretCommands, and decode a revenue map from remote config. Each call to invoke
 * runs its case afresh, so nothing is cached here. Any Throwable from a case leaves invoke
 * unchanged through rethrow.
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

public final class SwitchProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Only 1, 2, 8, 14, 22 and 26 are handled; any other value makes invoke throw
     * IllegalArgumentException.
     */
    public final int caseId;
    /**
     * Its expected type follows caseId, for example a Paint.Style for case 1 or a
     * RevenueEventLogger for case 26; a mismatched payload ends in ClassCastException.
     */
    public final Object payload;

    public SwitchProvider(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Any Throwable, checked or not, is rethrown unchanged so invoke() need not declare
        // checked exceptions.
        try {
            switch (this.caseId) {
                case 1:
                    Paint.Style style = (Paint.Style) this.payload;
                    AnalogClockCompanion clockCompanion = AnalogClockView.Companion;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(style);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    return paint;
                case 2:
                    // Reads element at call time, so a value assigned to the ObjectRef after this
                    // provider was built is the one returned.
                    return (AnyconsIconRenderer) ((Ref.ObjectRef) this.payload).element;
                case 8:
                    Activity activity = (BatchedNotificationsActivity) this.payload;
                    int classFlags = BatchedNotificationsActivity.CLASS_FLAGS;
                    // Avoids calling finish again on an activity that is already finishing.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return EmptyResult.INSTANCE;
                case 14:
                    ServiceWrapper searchEngineHolder = (ServiceWrapper) this.payload;
                    ServiceFactory4 serviceFactory4 = searchEngineHolder.serviceFactory4;
                    // Each of the five entries takes a short key, a label resource, a URL template
                    // with a %s placeholder, the component to launch and a function object; the
                    // result is ordered by the SortKeyFunction(12) comparator, not by the order
                    // written here.
                    return CollectionsKt.sortedWith(CollectionsKt.listOf(serviceFactory4.createInstance("yt", R.string.deep_search_youtube, "https://www.youtube.com/results?search_query=%s", new ComponentName("com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"), new MigrationStep(28)), serviceFactory4.createInstance("t", R.string.deep_search_google_translate, "https://translate.google.com/?source=osdd#auto|auto|%s", new ComponentName("com.google.android.apps.translate", "com.google.android.apps.translate.TranslateActivity"), new MigrationStep(29)), serviceFactory4.createInstance("w", R.string.deep_search_wolfram_alpha, "https://www.wolframalpha.com/input?i=%s", new ComponentName("com.wolfram.android.alpha", "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"), new ActionFunction(0)), serviceFactory4.createInstance("kb", R.string.deep_search_niagara_help, "https://help.appdocs.example/search?query=%s", new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"), new ActionFunction(1)), serviceFactory4.createInstance("i", R.string.deep_search_niagara_issues, "https://feedback.appboard.example/?b=YOUR_BOARD_ID&q=%s", new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"), new ActionFunction(2))), new SortKeyFunction(12));
                case 22:
                    HomeActivity homeActivity = (HomeActivity) this.payload;
                    ThemeConstants homeCompanion = HomeActivity.Companion;
                    return new SecretCommands(homeActivity);
                case 26:
                    RevenueEventLogger revenueHolder = (RevenueEventLogger) this.payload;
                    RemoteConfigStore remoteConfigStore = revenueHolder.host;
                    KSerializer<KeyEventRevenueMap> serializer = KeyEventRevenueMap.Companion.serializer();
                    Object decoded = null;
                    // A missing key leaves decoded null, which is handed to FontLoader.unwrap as
                    // is.
                    String string = remoteConfigStore.getString("key_event_revenue_values");
                    if (string != null) {
                        try {
                            decoded = remoteConfigStore.appContext.decodeFromString(serializer, string);
                        } catch (SerializationException e) {
                            // Only SerializationException is turned into a Result failure; other
                            // exceptions from decoding propagate through rethrow.
                            decoded = kotlin.ResultKt.createFailure(e);
                        }
                    }
                    // Whatever unwrap returns is cast, so a value that is not a KeyEventRevenueMap
                    // fails with ClassCastException.
                    return (KeyEventRevenueMap) FontLoader.unwrap(decoded);
                default:
                    // Callers build only the cases above; the others stand in SwitchProviderOrphans.
                    throw new IllegalArgumentException("No case " + this.caseId);
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw here just marks this path as ending.
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions pass through without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked and does nothing at runtime, so the original
        // Throwable is thrown as is.
        throw (T) thrown;
    }
}
