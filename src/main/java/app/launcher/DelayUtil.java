/*
 * Static helpers that mostly forward to one Android or ICU call each, many from API 24 onward with
 * no version check of their own: locale lists and scripts, day and month-year formatting, HTML
 * conversion, job trigger data, notification and network calls, and device-protected storage
 * contexts. Wallpaper id lookup comes in two forms: one timed and logged as an analytics event,
 * and one started as a coroutine and awaited in a blocking call with a timeout value.
 * loadFlagOverrides reads a flag overrides file and keeps the result in a shared volatile field.
 */
package app.launcher;

import androidx.collection.ArrayMap;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DateFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.DisplayContext;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateUtils;

import dralalio.launcher.R;

import java.util.stream.IntStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

public abstract class DelayUtil {
    
    /**
     * Result of loadFlagOverrides: null until a load finishes, then either absent, meaning no
     * overrides apply, or a FlagStore. Volatile so that the first read, taken without a lock, sees
     * a value fully published by another thread.
     */
    public static volatile com.google.common.base.Optional cachedConfig = null;
    
    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean allowed) {
        builder.setAllowGeneratedReplies(allowed);
    }

    /**
     * Returns -1 below API 24, or when the lookup throws NullPointerException, which is first
     * reported to ErrorLogger. Otherwise the call is timed with a monotonic mark, and its duration
     * in whole nanoseconds is logged as perf_get_wallpaper_id before the id is returned.
     */
    public static final int getWallpaperId(WallpaperManager wallpaperManager) {
        if (!FeatureFlags.atLeastApi24) {
            return -1;
        }
        try {
            long start = MonotonicClock.markNow();
            // Flag 1 is WallpaperManager.FLAG_SYSTEM, the home screen wallpaper rather than the
            // lock screen one.
            Number wallpaperId = wallpaperManager.getWallpaperId(1);
            long elapsed = TimeMarks.elapsedSince(start);
            int id = wallpaperId.intValue();
            Long durationNs = DurationUtil.inWholeNanoseconds(elapsed);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("duration_ns", durationNs));
            Analytics.Companion.getClass();
            AnalyticsLogger.logEvent("perf_get_wallpaper_id", bundle);
            return id;
        }
        catch (NullPointerException ex) {
            ErrorLogger.log((Throwable)ex);
            return -1;
        }
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean isDeviceProtectedStorage(Context context) {
       return context.isDeviceProtectedStorage();
    }

    public static File getDataDir(Context context) {
        return context.getDataDir();
    }

    /**
     * Keeps index order, so element 0 stays the most preferred locale; an empty LocaleList gives
     * an empty list.
     */
    public static final ArrayList toArrayList(LocaleList localeList) {
        int size = localeList.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(localeList.get(i));
        }
        return arrayList;
    }

    /**
     * From API 24 on, the first configured locale and ICU MeasureFormat in WIDE width spell out
     * the unit, so n = 3 in English gives "3 days". Below that level, the duration_days_shortest
     * plural resource is picked by n, and n is formatted into it.
     */
    public static final String formatDaysDuration(Context context, int n) {
        if (FeatureFlags.atLeastApi24) {
            Configuration configuration = context.getResources().getConfiguration();
            Locale locale = FeatureFlags.atLeastApi24 ? configuration.getLocales().get(0) : configuration.locale;
            MeasureFormat measureFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE);
            
            Integer n2 = n;
            Measure measure = new Measure((Number)n2, (MeasureUnit)MeasureUnit.DAY);
            return measureFormat.formatMeasures(new Measure[]{measure});
        }
        String quantityString = context.getResources().getQuantityString(R.plurals.duration_days_shortest, n);
        Integer n2 = n;
        return String.format(quantityString, Arrays.copyOf(new Object[]{n2}, 1));
    }

    /** The invite dialog's name for formatDaysDuration: n days, worded for the context's locale. */
    public static final String formatDuration(Context context, int n) {
        return formatDaysDuration(context, n);
    }

    /**
     * An empty script means the locale names none, so ICU's likely-subtags data supplies the usual
     * one: zh-CN yields Hans, while sr-Latn returns Latn unchanged.
     */
    public static final String getLikelyScript(Locale locale) {
        String script = locale.getScript();
        return script.length() == 0 ? ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript() : script;
    }

    public static String toHtml(Spanned spanned) {
        // Option 1 wraps each line of a paragraph in its own paragraph element instead of joining
        // consecutive lines.
        return Html.toHtml(spanned, 1);
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return CodePointHelper.codePoints(charSequence);
    }

    public static String[] getTriggeredAuthorities(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredUris(JobParameters jobParameters) {
        return jobParameters.getTriggeredContentUris();
    }

    public static Spanned fromHtml(String string) {
        // Mode 63 is FROM_HTML_MODE_COMPACT, which separates block-level elements with single
        // newlines rather than blank lines.
        return Html.fromHtml(string, 63);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    
    /**
     * Double-checked lazy load: cachedConfig is read without a lock, then read again under the
     * class lock so that only one thread does the disk work. Every outcome except a read error is
     * cached for later calls.
     */
    public static com.google.common.base.Optional loadFlagOverrides(Context context) {
        com.google.common.base.Optional flagHost2 = cachedConfig;
        if (flagHost2 == null) {
            synchronized (DelayUtil.class) {
                com.google.common.base.Optional flagHost;
                flagHost2 = cachedConfig;
                if (flagHost2 == null) {
                    String buildtype = Build.TYPE;
                    String buildTags = Build.TAGS;
                    FlagSource flagSource = FlagSources.DEFAULT;
                    // Overrides apply only on an eng or userdebug build whose tags include
                    // dev-keys or test-keys; a user build, or a debug build signed with
                    // release-keys, gets absent.
                    if (!buildtype.equals("eng") && !buildtype.equals("userdebug") || (!buildTags.contains("dev-keys") && !buildTags.contains("test-keys"))) {
                        
                        flagHost = com.google.common.base.Optional.absent();
                        cachedConfig = flagHost;
                        return flagHost;
                    }
                    // Switches to a device-protected storage context where the device supports
                    // one, so the file is looked up in device-protected storage whichever kind of
                    // context was passed in.
                    if (UserStateUtil.supportsDeviceProtectedStorage() && !context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // Disk reads and writes are permitted on this thread while the file is found
                    // and parsed; the finally block restores the saved policy on every return or
                    // exception.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        // A directory that cannot be resolved counts as a missing overrides file.
                        File overridesFile;
                        try {
                            overridesFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            overridesFile = null;
                        }
                        com.google.common.base.Optional flagHost3;
                        // A missing file is cached as absent, so later calls do not look for it
                        // again even if it appears afterwards.
                        if (overridesFile != null && overridesFile.exists()) {
                            flagHost3 = com.google.common.base.Optional.of(overridesFile);
                        } else {
                            flagHost3 = com.google.common.base.Optional.absent();
                        }
                        if (!flagHost3.isPresent()) {
                            
                            flagHost = com.google.common.base.Optional.absent();
                            cachedConfig = flagHost;
                            return flagHost;
                        }
                        File file = (File)flagHost3.get();
                        try (
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));) {
                            HashMap map = new HashMap();
                            ArrayMap flagMaps = new ArrayMap(0);
                            String row;
                            while ((row = reader.readLine()) != null) {
                                // Each line must split into a namespace, a URL-encoded flag name
                                // and a URL-encoded value. The limit of 3 keeps any further spaces
                                // in the value, so "ns a%20b 1 2" gives name "a b" and value "1
                                // 2". Lines with fewer fields are skipped.
                                String[] strArr = row.split(" ", 3);
                                if (strArr.length != 3) {
                                    new StringBuilder(row.length() + 9);
                                    continue;
                                }
                                String str = new String(strArr[0]);
                                String str2 = Uri.decode(new String(strArr[1]));
                                // Decoded values are cached under their raw text, so a repeated
                                // value is decoded once; a decoded result is cached only when it
                                // is shorter than 1024 chars or when decoding returned the same
                                // instance.
                                String str3 = (String)map.get(strArr[2]);
                                if (str3 == null) {
                                    String str4 = new String(strArr[2]);
                                    str3 = Uri.decode(str4);
                                    if (str3.length() < 1024 || str3 == str4) {
                                        map.put(str4, str3);
                                    }
                                }
                                // Entries are grouped into one inner map per namespace, and a flag
                                // name repeated within a namespace keeps the last value in the
                                // file.
                                ArrayMap flagMap = (ArrayMap)flagMaps.get(str);
                                if (flagMap == null) {
                                    flagMap = new ArrayMap(0);
                                    flagMaps.put(str, flagMap);
                                }
                                flagMap.put(str2, str3);
                            }
                            String file2 = file.toString();
                            row = context.getPackageName();
                            int length = 28 + file2.length() + String.valueOf(row).length();
                            new StringBuilder(length);
                            
                            FlagStore flagStore = new FlagStore(flagMaps);
                            com.google.common.base.Optional fileOverrides = com.google.common.base.Optional.of(flagStore);

                            cachedConfig = fileOverrides;
                            return fileOverrides;
                        }
                        catch (IOException e) {
                            // A read failure is rethrown unchecked and leaves cachedConfig null,
                            // so the next call tries the file again.
                            throw new RuntimeException(e);
                        }

                    }
                    finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                }
            }

        }

        return flagHost2;
    }

    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    /**
     * From API 24 on, the yMMMM skeleton gives the default locale's month-and-year form in UTC
     * with standalone capitalization, so 0 millis gives "January 1970" in English. Below that
     * level, DateUtils is called with fixed flags and no context.
     */
    public static String formatMonthYear(long millis) {
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = Locale.getDefault();
            AtomicReference cachedTimeSource = TimeSourceHolder.reference;
            DateFormat dateFormat = DateFormat.getInstanceForSkeleton("yMMMM", locale);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            return dateFormat.format(new Date(millis));
        } else {
            Context context = null;
            return DateUtils.formatDateTime(context, millis, 8228);
        }
    }

    public static LocaleList newLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }

    /**
     * From API 24 on, returns every configured locale in preference order, or a single English
     * entry when that list is empty; earlier levels give a one-element list holding the
     * configuration's only locale.
     */
    public static List getLocales(Context context) {
        Configuration intercept = context.getResources().getConfiguration();
        List <Locale> localeList;
        if (FeatureFlags.atLeastApi24) {
            LocaleList locales = intercept.getLocales();
            List <Locale> arrayList2 = toArrayList(locales);
            if (arrayList2.isEmpty()) {
                arrayList2 = null;
            }
            if (arrayList2 == null) {
                arrayList2 = Collections.singletonList(Locale.ENGLISH);
            }
            localeList = arrayList2;
        } else {
            localeList = Collections.singletonList(intercept.locale);
        }
        return localeList;
    }

    /**
     * Uses the first entry of the adjusted default list and returns its BCP 47 tag, such as en-US,
     * or null when the list is empty.
     */
    public static String getDefaultLanguageTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }

    /**
     * Storage calls on the returned context go to device-protected storage;
     * createDeviceProtectedContext below makes the same call.
     */
    public static Context asDeviceProtected(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static Context createDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static boolean isNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Starts the wallpaper lookup with async on the Default dispatcher inside the caller's scope.
     * It then blocks the calling thread in runBlocking until the WallpaperSurveyJob, given the
     * deferred and timeoutMillis, yields a number, whose int value is returned.
     */
    public static final int getWallpaperIdWithTimeout(WallpaperManager wallpaperManager, CoroutineScope coroutineScope, long timeoutMillis) {
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        kotlinx.coroutines.Deferred async  = BuildersKt.async(coroutineScope, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SharedLambda(wallpaperManager, null, 16));
        WallpaperSurveyJob wallpaperSurveyJob = new WallpaperSurveyJob(timeoutMillis, async, null);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;

        try {
            return ((Number) BuildersKt.runBlocking(emptyCoroutineContext, wallpaperSurveyJob)).intValue();
        } catch (InterruptedException e) {
            // An interrupted wait gives no id, as a timeout does; the interrupt is kept for the caller.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static LocaleList getLocaleList(Configuration configuration) {
        return configuration.getLocales();
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        return CodePointHelper.codePointStream(charSequence);
    }
}
