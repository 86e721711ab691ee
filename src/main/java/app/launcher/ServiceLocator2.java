/*
 * Static helpers that wrap Android platform calls, checking the SDK level through FeatureFlags or
 * Build.VERSION before touching newer APIs. They cover wallpaper colour palettes, app widget
 * configuration and resize bounds, pending-intent descriptions, audio offload and media log
 * session ids, display size and corner radii, vibrator lookup, font weight adjustment and job stop
 * reasons. System services are fetched through get, which times each lookup and logs it as an
 * analytics event, so getVibrator's lookups are measured too.
 */
package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.WallpaperColors;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.RoundedCorner;

import androidx.work.impl.background.systemjob.SystemJobService;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.concurrent.Executor;
import kotlin.ranges.RangesKt;

public abstract class ServiceLocator2 {
    public static final WallpaperColorPalette toPalette(WallpaperColors wallpaperColors) {
        // Masking with 0x00ffffff keeps the RGB bits and OR-ing 0xff000000 forces full opacity,
        // e.g. 0x80123456 becomes 0xff123456.
        int primaryColor = 0xff000000 | (wallpaperColors.getPrimaryColor().toArgb() & 0x00ffffff);
        Color secondaryColor = wallpaperColors.getSecondaryColor();
        Integer valueOf = secondaryColor != null ? Integer.valueOf(0xff000000 | (secondaryColor.toArgb() & 0x00ffffff)) : null;
        Color tertiaryColor = wallpaperColors.getTertiaryColor();
        Integer valueOf2 = tertiaryColor != null ? Integer.valueOf(0xff000000 | (tertiaryColor.toArgb() & 0x00ffffff)) : null;
        int i = 0;
        // If color hints cannot be read, the failure is logged and the palette is built with hints
        // of 0.
        try {
            i = wallpaperColors.getColorHints();
        } catch (Exception e) {
            ErrorLogger.log(e, "getColorHints not available");
        }
        return new WallpaperColorPalette(primaryColor, valueOf, valueOf2, i);
    }

    public static final boolean requiresConfiguration(AppWidgetProviderInfo appWidgetProviderInfo) {
        // Needs configuring only when the provider declares a configure activity and one of these
        // holds: the SDK is below S, the widget is not reconfigurable, or feature bit 4 is not
        // set.
        return appWidgetProviderInfo.configure != null && (!FeatureFlags.isAtLeastS || !isReconfigurable(appWidgetProviderInfo) || (ConfigurationWriter.getWidgetFeatures(appWidgetProviderInfo) & 4) != 4);
    }

    public static final boolean isReconfigurable(AppWidgetProviderInfo appWidgetProviderInfo) {
        return FeatureFlags.isAtLeastP && (ConfigurationWriter.getWidgetFeatures(appWidgetProviderInfo) & 1) == 1;
    }

    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * Reports the creator package and a target type. The type stays "unknown" below S or when none
     * of the four checks matches, and the checks are tried in the order shown.
     */
    public static final String describePendingIntent(PendingIntent pendingIntent) {
        String str;
        String creatorPackage = pendingIntent.getCreatorPackage();
        str = "unknown";
        if (FeatureFlags.isAtLeastS) {
            boolean isActivity = pendingIntent.isActivity();
            if (isActivity) {
                str = "activity";
            } else if (pendingIntent.isBroadcast()) {
                str = "broadcast";
            } else if (pendingIntent.isForegroundService()) {
                str = "foreground_service";
            } else if (pendingIntent.isService()) {
                str = "service";
            }
        }
        return CoreUtils.concat("Pi(pn=", creatorPackage, ", t=", str, ")");
    }

    /**
     * Returns the minimum height from computeMinHeight, a minimum resize width and an inclusive
     * step-1 range of allowed resize heights. z chooses the popup rather than the home maximum
     * height dimension.
     */
    public static final StackEntry computeResizeBounds(AppWidgetProviderInfo appWidgetProviderInfo, Context context, boolean z) {
        Resources resources = context.getResources();
        int computeMinHeight = computeMinHeight(appWidgetProviderInfo, context);
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.widget_min_resize_width);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.widget_min_resize_height);
        int maxHeight = ErrorLogger.getDimensionPixelSize(context, z ? R.dimen.widget_max_resize_height_popup : R.dimen.widget_max_resize_height_home);
        // Kotlin's coerceIn clamps the provider's minResizeHeight into [minimum dimension,
        // maxHeight] and throws if that minimum exceeds maxHeight.
        int minHeight = RangesKt.coerceIn(appWidgetProviderInfo.minResizeHeight, dimensionPixelSize2, maxHeight);
        if (FeatureFlags.isAtLeastS) {
            int i = appWidgetProviderInfo.maxResizeHeight;
            // A non-zero provider maximum is first raised to at least both minimums and then used
            // only if it does not exceed the dimension cap. With cap 600, computed minimum 200 and
            // minHeight 150: a provider maximum of 400 gives 400, 100 is raised to 200, and 800
            // leaves 600.
            if (i != 0) {
                if (i < computeMinHeight) {
                    i = computeMinHeight;
                }
                if (i < minHeight) {
                    i = minHeight;
                }
                if (i <= maxHeight) {
                    maxHeight = i;
                }
            } else if (maxHeight < minHeight) {
                maxHeight = minHeight;
            }
        } else if (maxHeight < minHeight) {
            maxHeight = minHeight;
        }
        int i2 = appWidgetProviderInfo.minResizeWidth;
        // The provider's minimum resize width replaces the dimension value only when it is at
        // least as large.
        if (i2 >= dimensionPixelSize) {
            dimensionPixelSize = i2;
        }
        return new StackEntry(computeMinHeight, dimensionPixelSize, kotlin.ranges.IntProgression.Companion.fromClosedRange(minHeight, maxHeight, 1));
    }

    public static int[] getCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }

    /**
     * Registers a telephony callback and immediately unregisters it, only to see whether
     * registering works; the tracker's view field is cast to the executor. If either call throws a
     * RuntimeException, the tracker's listeners are notified with 5.
     */
    public static void probeTelephonyCallback(Context context, LongPressTracker longPressTracker) {
        try {
            TelephonyManager systemService = (TelephonyManager) context.getSystemService("phone");
            TelephonyCallbackAdapter telephonyCallbackAdapter = new TelephonyCallbackAdapter(longPressTracker);
            systemService.registerTelephonyCallback((Executor) longPressTracker.view, telephonyCallbackAdapter);
            systemService.unregisterTelephonyCallback(telephonyCallbackAdapter);
        } catch (RuntimeException unused) {
            longPressTracker.notifyListeners(5);
        }
    }

    public static ScrollSettings getOffloadInfo(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean z) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
        // 0 is AudioManager's "offload not supported" value and returns ScrollSettings.DEFAULT
        // without building attributes.
        if (playbackOffloadSupport == 0) {
            return ScrollSettings.DEFAULT;
        }
        OffloadAttributes offloadAttributes = new OffloadAttributes();
        offloadAttributes.bridgeSupported = z;
        // Set only above SDK 32 and only when the reported support value is exactly 2.
        offloadAttributes.spatialSupported = Build.VERSION.SDK_INT > 32 && playbackOffloadSupport == 2;
        offloadAttributes.formatSupported = true;
        return offloadAttributes.build();
    }

    public static void setMediaFormatLogSessionId(androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration configHolder3, androidx.media3.exoplayer.analytics.PlayerId logSessionSource) {
        LogSessionId logSessionId = logSessionSource.getLogSessionId();
        // The "no log session" placeholder is skipped so only a real session id is written into
        // the media format under "log-session-id".
        if (!logSessionId.equals(CodePointHelper.noLogSessionId())) {
            ((MediaFormat) configHolder3.mediaFormat).setString("log-session-id", logSessionId.getStringId());
        }
    }

    public static void setTrackLogSessionId(AudioTrack audioTrack, androidx.media3.exoplayer.analytics.PlayerId logSessionSource) {
        LogSessionId logSessionId = logSessionSource.getLogSessionId();
        if (!logSessionId.equals(CodePointHelper.noLogSessionId())) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }

    /**
     * Uses the activity's own display from R on, otherwise the window manager's default display.
     * The size is the full real size in pixels.
     */
    public static final ScreenInfo getScreenInfo(ThemesActivity themesActivity) {
        CornerRadii cornerRadii;
        Display display;
        if (FeatureFlags.isAtLeastR) {
            display = themesActivity.getDisplay();
        } else {
            display = themesActivity.getWindowManager().getDefaultDisplay();
        }
        Point point = new Point();
        display.getRealSize(point);
        int i = point.x;
        int i2 = point.y;
        // Corner positions are read as 0, 1, 3, 2, so by RoundedCorner's position constants the
        // third CornerRadii argument is bottom-left and the fourth bottom-right. Any corner the
        // display does not report counts as radius 0, and below S the radii are null.
        if (FeatureFlags.isAtLeastS) {
            RoundedCorner roundedCorner = display.getRoundedCorner(0);
            float radius = roundedCorner != null ? roundedCorner.getRadius() : 0.0f;
            RoundedCorner roundedCorner2 = display.getRoundedCorner(1);
            float radius2 = roundedCorner2 != null ? roundedCorner2.getRadius() : 0.0f;
            RoundedCorner roundedCorner3 = display.getRoundedCorner(3);
            float radius3 = roundedCorner3 != null ? roundedCorner3.getRadius() : 0.0f;
            RoundedCorner roundedCorner4 = display.getRoundedCorner(2);
            cornerRadii = new CornerRadii(radius, radius2, radius3, roundedCorner4 != null ? roundedCorner4.getRadius() : 0.0f);
        } else {
            cornerRadii = null;
        }
        return new ScreenInfo(i, i2, cornerRadii);
    }

    public static final Vibrator getVibrator(Context context) {
        // From S on the default vibrator comes from VibratorManager, and null is returned if the
        // manager lookup yields null; older versions fetch Vibrator directly. Both lookups go
        // through get and are timed.
        if (FeatureFlags.isAtLeastS) {
            VibratorManager vibratorManager = (VibratorManager) get(context, VibratorManager.class);
            if (vibratorManager != null) {
                return vibratorManager.getDefaultVibrator();
            }
            return null;
        }
        return (Vibrator) get(context, Vibrator.class);
    }

    /**
     * From S on, with a positive target cell height, the result is the larger of targetCells ×
     * cell height and the provider's minHeight; e.g. 3 cells of 100 with minHeight 250 gives 300.
     */
    public static final int computeMinHeight(AppWidgetProviderInfo appWidgetProviderInfo, Context context) {
        int cellHeight = ErrorLogger.getDimensionPixelSize(context, R.dimen.widget_virtual_cell_height);
        if (FeatureFlags.isAtLeastS) {
            int targetCells = ConfigurationWriter.getTargetCellHeight(appWidgetProviderInfo);
            if (targetCells > 0) {
                int i = targetCells * cellHeight;
                int i2 = appWidgetProviderInfo.minHeight;
                return i < i2 ? i2 : i;
            }
        }
        // Otherwise a minHeight of at most one cell gives one cell, and a larger one is raised to
        // at least two cells. With cell height 100: 80 gives 100, 150 gives 200 and 250 stays 250.
        int i3 = appWidgetProviderInfo.minHeight;
        if (cellHeight < i3) {
            int i4 = cellHeight * 2;
            return i3 < i4 ? i4 : i3;
        }
        return cellHeight;
    }

    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        int weightAdjustment;
        // Integer.MAX_VALUE is the platform's "undefined" font weight adjustment. That value, a
        // zero adjustment, a null typeface or an SDK below 31 all return null, so callers must
        // handle null.
        if (Build.VERSION.SDK_INT >= 31 && (weightAdjustment = CodePointHelper.getFontWeightAdjustment(configuration)) != Integer.MAX_VALUE && weightAdjustment != 0 && typeface != null) {
            // The adjusted weight is clamped to 1..1000, e.g. 400 plus 300 gives 700 and 900 plus
            // 300 gives 1000.
            return Typeface.create(typeface, FontWeights.clamp(typeface.getWeight() + CodePointHelper.getFontWeightAdjustment(configuration), 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    /**
     * Measures the service lookup with the monotonic clock and logs the class name and elapsed
     * nanoseconds as a "perf_get_system_service" event before returning the service unchanged.
     */
    public static final Object get(Context context, Class cls) {
        long startNanos = MonotonicClock.markNow();
        Object service = ColorResolver.getSystemService(context, cls);
        long nanos = TimeMarks.elapsedSince(startNanos);
        String name = cls.getName();
        kotlin.Pair serviceClass = new kotlin.Pair("service_class", name);
        Long duration = kotlin.coroutines.jvm.internal.Boxing.boxLong(nanos);
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(serviceClass, new kotlin.Pair("duration_ns", duration));
        AnalyticsLogger.logEvent("perf_get_system_service", bundle);
        return service;
    }

    public static int sanitizeStopReason(JobParameters jobParameters) {
        int stopReason = jobParameters.getStopReason();
        // Stop reasons outside 0..15 are reported as -512.
        return (stopReason == 0 || stopReason == 1 || stopReason == 2 || stopReason == 3 || stopReason == 4 || stopReason == 5 || stopReason == 6 || stopReason == 7 || stopReason == 8 || stopReason == 9 || stopReason == 10 || stopReason == 11 || stopReason == 12 || stopReason == 13 || stopReason == 14 || stopReason == 15) ? stopReason : -512;
    }
}
