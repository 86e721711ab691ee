package app.launcher;

import android.os.Build;

/**
 * What the running platform offers, read once from {@link Build.VERSION#SDK_INT} (each flag names
 * the first API level of the platform feature its callers use), and the build's feature switches.
 * Also the type of the usage estimates source.
 */
public interface FeatureFlags {
    int SDK = Build.VERSION.SDK_INT;

    boolean largeIconSupported = SDK >= 23;
    boolean IMMUTABLE_INTENTS = SDK >= 23;
    boolean audioDeviceCallbackSupported = SDK >= 23;
    boolean calendarEnabled = SDK >= 23;
    boolean legacyStatusBar = SDK >= 23;
    boolean atLeastApi24 = SDK >= 24;
    boolean wallpaperSupported = SDK >= 24;
    boolean conversationTitle = SDK >= 24;
    boolean profilesEnabled = SDK >= 24;
    boolean useFormatLocale = SDK >= 24;
    boolean shortcutsSupported = SDK >= 25;
    boolean supportsShortcuts = SDK >= 25;
    boolean bundleDeepCopy = SDK >= 26;
    boolean FEATURE_PACKAGE_FLAGS = SDK >= 26;
    boolean breakerChannelEnabled = SDK >= 26;
    boolean postalAutofill = SDK >= 26;
    boolean animatorScaleFlag = SDK >= 26;
    boolean cacheBitmaps = SDK >= 26;
    boolean visible = SDK >= 26;
    boolean wallpaperColorsSupported = SDK >= 27;
    boolean supportsWallpaperColors = SDK >= 27;
    boolean themeEnabled = SDK >= 27;
    boolean hybridEnabled = SDK >= 27;
    /** Without wallpaper colours the palette is always applied by hand. */
    boolean themeOverride = SDK < 27;
    boolean isAtLeastP = SDK >= 28;
    boolean groupConversation = SDK >= 28;
    boolean headingsEnabled = SDK >= 28;
    boolean monospaceErrors = SDK >= 28;
    boolean quietModeSupported = SDK >= 28;
    /** From Pie the system fonts can't be swapped at run time: a font change restarts the process. */
    boolean blockingEnabled = SDK >= 28;
    boolean hearingAidMediaEnabled = SDK >= 28;
    boolean darkModeEnabled = SDK >= 29;
    boolean darkModeAuto = SDK >= 29;
    boolean isScopedStorage = SDK >= 29;
    boolean icuAvailable = SDK >= 29;
    boolean xiaomiGestures = SDK >= 29;
    boolean hearingAidProfileSupported = SDK >= 29;
    boolean bubblesSupported = SDK >= 29;
    /** The home role can be requested through RoleManager (the set-as-default flow). */
    boolean supportsRoleRequest = SDK >= 29;
    boolean isAtLeastR = SDK >= 30;
    boolean isAtLeastS = SDK >= 31;
    boolean materialYou = SDK >= 31;
    boolean materialYouEnabled = SDK >= 31;
    boolean supportsDynamicColors = SDK >= 31;
    boolean harmonizeApisEnabled = SDK >= 31;
    boolean supportsDecalTileMode = SDK >= 31;
    boolean livePreviewEnabled = SDK >= 31;
    boolean useShaderBackdrop = SDK >= 31;
    boolean blurEnabled = SDK >= 31;
    boolean splashScreen = SDK >= 31;
    boolean paletteFallback = SDK >= 31;
    boolean bluetoothConnectRequired = SDK >= 31;
    boolean isAtLeastT = SDK >= 33;
    boolean enabled = SDK >= 33;
    boolean typedParcelables = SDK >= 33;
    boolean postNotificationsEnabled = SDK >= 33;
    boolean measureUnitsEnabled = SDK >= 33;
    boolean privateSpaceSupported = SDK >= 35;
    boolean privateSpaceEnabled = SDK >= 35;

    /** Android major versions, for the device tier. */
    boolean flag6 = SDK >= 23;
    boolean flag7a = SDK >= 24;
    boolean flag7b = SDK >= 25;
    boolean defaultType = SDK >= 26;
    boolean isCollapsible = SDK >= 27;
    boolean flag9 = SDK >= 28;
    boolean flag10 = SDK >= 29;
    boolean flag11 = SDK >= 30;
    boolean flag12 = SDK >= 31;
    boolean flag13 = SDK >= 33;
    boolean flag14 = SDK >= 34;
    boolean flag15 = SDK >= 35;
    boolean flag16 = SDK >= 36;

    /** Switches of this build. */
    boolean usageBreaker = true;
    boolean FEATURE_USAGE_BREAKER = true;
    boolean FEATURE_NOTIFICATION_BATCHING = true;
    boolean FEATURE_MEDIA_PLAYER = true;
    boolean DAILY_BATCHING = false;
    boolean LEGACY_MODE = false;
    boolean sensorsEnabled = true;
    boolean annualDiscountEnabled = true;
    boolean callEnabled = true;
    boolean forecastEnabled = true;
    boolean locationSettings = true;
    boolean disabled = false;
}
