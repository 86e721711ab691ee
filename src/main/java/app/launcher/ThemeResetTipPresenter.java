package app.launcher;

import common.DialogUtils;
import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class ThemeResetTipPresenter implements ThemeChangeListener, BatchNotificationProvider, BreakerLifecycle {
    public final CardBuilder dialogFactory;
    public final EventDispatcher themeRepository;
    public final BreakerNotifier eventBus;
    public final StyleController fontCache;
    public final BreakerStatus tipTracker;
    public final ColorSettings themeSettings;
    public final ThemeStore settingsStore;
    public final SharedPreferences preferences;
    public final BreakerHost tipCallback;
    public final IconPackCallback view;
    public boolean resetShown;
    public final AtAGlanceStyleStore themeManager;

    public ThemeResetTipPresenter(Navigator themesManager, IconPackCallback fragmentView, AtAGlanceStyleStore themeManager, BadgeCounter themesController, StyleController fontCachingController, ColorSettings settings, BreakerNotifier breakerTriggerEmitter, CardBuilder alertDialogFactory, BreakerHost breakerTipPresenter, SharedPreferences preferences, BreakerStatus breakerTipTracker, ThemeStore settingsStore) {
        view = fragmentView;
        this.themeManager = themeManager;
        this.themeRepository = (EventDispatcher) themesController;
        this.fontCache = fontCachingController;
        this.themeSettings = settings;
        this.eventBus = breakerTriggerEmitter;
        this.dialogFactory = alertDialogFactory;
        this.tipCallback = breakerTipPresenter;
        this.preferences = preferences;
        this.tipTracker = breakerTipTracker;
        this.settingsStore = settingsStore;
        ((dralalio.launcher.theming.ThemeManager) themesManager).listeners.add(this);
        settings.addListener(this);
        breakerTriggerEmitter.dispatch(LauncherEvent.THEME_RESET, this);
    }

    public final void onPause() {
    }

    @Override
    public final void onChanged(PrefsChangeEvent settingsChangeEvent) {
        if (settingsChangeEvent.enabled) {
            long shownDate = this.preferences.getLong("dralalio.launcher.key.SHOW_THEME_RESET_TIP_DATE", 0);
            if (ErrorLogger.isRecent(shownDate, 86400000)) {
                setTipShown(false);
            }
        }
    }

    @Override
    public final void onWallpaperChanged(int id, boolean enabled) {
        // A theme being applied sets its own wallpaper (ThemesActivity flags the store meanwhile): no reset.
        if (org.koin.java.KoinJavaComponent.<core.CurrentThemeStore>get(core.CurrentThemeStore.class).isApplying) {
            return;
        }
        SharedPreferences preferences = this.settingsStore.preferences;
        if (!this.resetShown && enabled && preferences.getString("dralalio.launcher.key.sbg36J6Xtn", null) != null && !((SettingsHolder) this.themeSettings).getSettings().hidden) {
            // Reverts the font and style settings to their defaults, then shows the reset tip.
            dralalio.launcher.text.FontManager fontController = (dralalio.launcher.text.FontManager) this.view;
            fontController.setFontType(2);
            Analytics.logEvent("font_changed");
            AtAGlanceStyleStore atAGlanceStyleStore = this.themeManager;
            PreferenceProperty<String> stylePreference = atAGlanceStyleStore.stylePreference;
            stylePreference.setValue(null);
            atAGlanceStyleStore.applyStyle(atAGlanceStyleStore.defaultStyle());
            AppUtils.dispatchWithoutFlag(this.themeRepository, null);
            this.fontCache.clear();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("dralalio.launcher.key.sbg36J6Xtn", null);
            edit.apply();
            setTipShown(true);
            // Last: from Android 9 the font change ends the process at once (FontManager.notifyFontChanged).
            fontController.notifyFontChanged();
        }
    }

    public final void onDestroy() {
    }

    @Override
    public final AlertDialogHandle buildTip(LauncherEvent usageEvent, AlertContext alertContext) {
        if (usageEvent != LauncherEvent.THEME_RESET) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        CardBuilder alertDialogFactory = this.dialogFactory;
        return CardBuilder.build(alertDialogFactory, alertContext, R.string.theme_reset_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_replay, new ThemeResetAction(this, 0), new ViewActionLambda(9, this), 0xd4);
    }

    public final void onStop() {
    }

    @Override
    public final boolean shouldShowTip(LauncherEvent usageEvent) {
        if (usageEvent != LauncherEvent.THEME_RESET) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Due for a day after a reset (setTipShown(true) stores its time); dismissed, the time is 0.
        return ErrorLogger.isRecent(this.preferences.getLong("dralalio.launcher.key.SHOW_THEME_RESET_TIP_DATE", 0), 86400000) && !((SettingsHolder) this.themeSettings).getSettings().hidden;
    }

    public final void setTipShown(boolean z) {
        long currentTimeMillis = 0;
        if (z) {
            currentTimeMillis = System.currentTimeMillis();
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong("dralalio.launcher.key.SHOW_THEME_RESET_TIP_DATE", currentTimeMillis);
        edit.apply();
        this.eventBus.dispatch(LauncherEvent.THEME_RESET, this);
    }
}
