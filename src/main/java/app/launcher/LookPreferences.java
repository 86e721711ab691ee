package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.TextPresenter;
import dralalio.launcher.theming.ThemeManager;

/**
 * Settings screen for the look of the launcher. It builds the preference items and keeps their
 * summaries in step with stored preference changes.
 */
public final class LookPreferences extends BasePrefScreen implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final TextSource fontManager;
    public final TextPresenter textSettings;
    public final ThemeSelector screenItemSource;
    public final ActivityHost wallpaperSource;
    public final ScreenNavigator iconSource;
    public final EventDispatcher iconPackProvider;
    public final ThemeSource themeContext;
    public final HomeScrollPresenter clockSource;
    public final ColorSource colorSource;
    public final PurchaseScope wallpaperOffsetSource;
    public final DarkTextProvider darkTextSource;

    public PrefEntry iconPackPref;
    public PrefEntry fontPref;
    public PrefEntry backgroundColorModePref;
    public PrefEntry textColorModePref;

    public boolean reloadPending = false;

    /**
     * Every collaborator is stored as given. Several are later cast to concrete types
     * (FontManager, IconPackManager, ColorModeSource, ThemeSettings), so callers must pass
     * instances of those types or a ClassCastException follows.
     */
    public LookPreferences(SettingsContext settingsContext, TextSource fontManager, TextPresenter textSettings,
            ActivityHost wallpaperSource, ScreenNavigator iconSource, EventDispatcher iconPackProvider,
            ThemeSource themeContext, HomeScrollPresenter clockSource, ColorSource colorSource,
            ThemeSelector screenItemSource,
            PurchaseScope wallpaperOffsetSource,
            DarkTextProvider darkTextSource) {
        // "KEY_SCREEN_LOOK" identifies this screen to the base class. It differs from the string
        // returned by getKey().
        super(settingsContext, "KEY_SCREEN_LOOK");
        this.fontManager = fontManager;
        this.textSettings = textSettings;
        this.wallpaperSource = wallpaperSource;
        this.iconSource = iconSource;
        this.iconPackProvider = iconPackProvider;
        this.themeContext = themeContext;
        this.clockSource = clockSource;
        this.colorSource = colorSource;
        this.screenItemSource = screenItemSource;
        this.wallpaperOffsetSource = wallpaperOffsetSource;
        this.darkTextSource = darkTextSource;
    }

    @Override
    public final SettingsScreen2 createScreen(SettingsActivity activity, AlertContext alertContext) {
        // The look page's screen gets the dependencies ThemeSelector keeps for it.
        ThemeSelector source = this.screenItemSource;
        return new LookScreen(activity, alertContext, source.sharedPreferences, source.markerInterface2, source.iconPackCallback,
                source.layoutAction, source.eventDispatcher, source.iconLoader3, source.navigator);
    }

    /**
     * Rebuilds the background colour mode summary from the current dark mode strategy. It must run
     * only after buildScreen has assigned backgroundColorModePref.
     */
    public final void updateThemeSummary() {
        PrefEntry pref = backgroundColorModePref;
        if (pref == null) pref = null;
        ColorModeSource themeContext = (ColorModeSource) this.themeContext;
        ThemeManager themeSource = (ThemeManager) themeContext.theme;
        CharSequence baseSummary = themeContext.getLabel(themeSource.getDarkModeStrategy());

        // When black is used as the dark theme, that choice is appended with the middot
        // concatenation string, giving "<mode> · <black theme label>".
        if (themeSource.getUseBlackAsDarkTheme()) {
            Context ctx = themeContext.context;
            baseSummary = ctx.getString(R.string.concatenation_middot, baseSummary,
                    ctx.getText(R.string.pref_use_black_as_dark_theme));
        }
        pref.summary = baseSummary;
        pref.notifyChanged();
    }

    /**
     * Rebuilds the text colour summary. It must run only after buildScreen has assigned
     * textColorModePref.
     */
    public final void updateTextColorSummary() {
        PrefEntry pref = textColorModePref;
        if (pref == null) pref = null;
        ColorModeSource themeContext = (ColorModeSource) this.themeContext;
        Context ctx = themeContext.context;
        ThemeManager themeSource = (ThemeManager) themeContext.theme;

        int modeIndex = themeSource.getTextThemeModeStrategy();
        CharSequence colorSummary = themeContext.label(modeIndex);
        CharSequence finalSummary;

        // Only mode 0 adds the current dark or light choice to the summary. Every other mode shows
        // its own description alone.
        if (modeIndex == 0) {
            boolean isDark = themeSource.isDarkText();
            finalSummary = ctx.getString(R.string.concatenation_middot, colorSummary,
                    ctx.getString(isDark ? R.string.text_color_dark : R.string.text_color_light));
        } else {
            finalSummary = colorSummary;
        }

        pref.summary = finalSummary;
        pref.notifyChanged();
    }

    @Override
    public final PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
        builder.titleRes = R.string.pref_category_look;
        builder.summaryRes = R.string.pref_category_look_summary_v2;
        builder.iconRes = R.drawable.ic_ip_act_brush;
        builder.collapsible = false;

        // --- Themes ---
        PrefEntry themesItem = new PrefEntry("KEY_THEMES");
        themesItem.titleRes = R.string.pref_themes;
        themesItem.summaryRes = R.string.pref_themes_summary;
        themesItem.iconRes = R.drawable.ic_ip_act_wide_brush;
        themesItem.onClick = new ThemesAction();

        // --- Change Wallpaper ---
        PrefEntry wallpaperItem = MessageBuilder.createAndAttach(builder, themesItem, "KEY_CHANGE_WALLPAPER");
        wallpaperItem.titleRes = R.string.pref_wallpapers;
        wallpaperItem.summaryRes = R.string.wallpaper_collection_description;
        wallpaperItem.iconRes = R.drawable.ic_ip_act_wallpaper;
        wallpaperItem.onClick = new WallpaperAction();

        // --- App Icons ---
        PrefEntry iconPackItem = MessageBuilder.createAndAttach(builder, wallpaperItem, "KEY_ICON_PACK");
        iconPackItem.titleRes = R.string.app_icons;
        iconPackItem.iconRes = R.drawable.ic_ip_act_icons;
        iconPackItem.onClick = new MeasurementCore(24, this);
        builder.add(iconPackItem);
        this.iconPackPref = iconPackItem;

        // --- Icon Size ---
        SeekBarPref iconSizePref = new SeekBarPref("dralalio.launcher.key.ICON_SIZE_PERCENTAGE");
        iconSizePref.step = 1;
        iconSizePref.valueMapper = PrefScopes.DEFAULT;
        iconSizePref.titleRes = R.string.pref_icon_size;
        iconSizePref.iconRes = R.drawable.ic_ip_act_scale;
        iconSizePref.min = 70;
        iconSizePref.max = 150;
        iconSizePref.step = 10;
        iconSizePref.defaultValue = 100;
        iconSizePref.valueMapper = new IndexFunction(4);
        iconSizePref.changeListener = new TaskRouter(7, this);
        builder.add(iconSizePref);

        // --- Clock ---
        PrefEntry clockItem = new PrefEntry("KEY_CLOCK");
        clockItem.titleRes = R.string.pref_clock;
        clockItem.iconRes = R.drawable.ic_ip_act_clock;
        clockItem.onClick = new ClockStylesClick();

        // --- Theme Color ---
        PrefEntry colorItem = MessageBuilder.createAndAttach(builder, clockItem, "KEY_COLOR");
        colorItem.titleRes = R.string.pref_theme_color;
        colorItem.iconRes = R.drawable.ic_ip_cat_painting;
        colorItem.onClick = new LookItemListener(this);

        // --- Change Font ---
        PrefEntry fontItem = MessageBuilder.createAndAttach(builder, colorItem, "KEY_CHANGE_FONT");
        fontItem.titleRes = R.string.pref_font;
        fontItem.iconRes = R.drawable.ic_ip_act_font;
        // The font summary is filled now. Later changes arrive through onSharedPreferenceChanged.
        fontItem.summary = ((FontManager) this.fontManager).getFontName();
        fontItem.onClick = new ElementPredicate(this, 1)::test;
        builder.add(fontItem);
        this.fontPref = fontItem;

        // --- Offset Wallpaper ---
        PrefSwitch offsetWallpaperPref = new PrefSwitch("dralalio.launcher.key.SHIFT_WALLPAPER");
        offsetWallpaperPref.titleRes = R.string.pref_offset_wallpaper;
        offsetWallpaperPref.summaryRes = R.string.pref_offset_wallpaper_summary;
        builder.add(offsetWallpaperPref);

        // --- Tint Wallpaper (Conditional) ---
        if (!LauncherApplication.reducedEffects) {
            PrefSwitch tintWallpaperPref = new PrefSwitch("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND");
            tintWallpaperPref.titleRes = R.string.pref_tint_wallpaper;
            tintWallpaperPref.summaryRes = R.string.pref_tint_wallpaper_summary;
            tintWallpaperPref.initialChecked = Defaults.tintSearch;
            tintWallpaperPref.onChange = new EventStateHandler(this);
            builder.add(tintWallpaperPref);
        }

        // --- Hide Status Bar ---
        PrefSwitch hideStatusBarPref = new PrefSwitch("dralalio.launcher.key.HIDE_STATUS_BAR");
        // This title is resolved against the activity rather than given as a resource id.
        hideStatusBarPref.title = titleFor(R.string.pref_hide_status_bar, activity);
        hideStatusBarPref.onChange = new LockScreenAction(this, R.string.pref_hide_status_bar, 0,
                new ActionDispatcher4(9, this));
        builder.add(hideStatusBarPref);

        // --- Hide Scrollbar ---
        PrefSwitch hideScrollbarPref = new PrefSwitch("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME");
        hideScrollbarPref.titleRes = R.string.pref_hide_scrollbar;
        hideScrollbarPref.summaryRes = R.string.pref_hide_scrollbar_description;
        hideScrollbarPref.onChange = new LookItemListener(this);
        builder.add(hideScrollbarPref);

        // --- Hide Labels ---
        PrefSwitch hideLabelsPref = new PrefSwitch("dralalio.launcher.key.HIDE_DESKTOP_LABELS");
        hideLabelsPref.titleRes = R.string.pref_hide_favorites_labels_v2;
        hideLabelsPref.summaryRes = R.string.pref_hide_favorites_labels_summary_v2;
        builder.add(hideLabelsPref);

        // --- Background Color Mode ---
        PrefEntry bgColorModeItem = new PrefEntry("KEY_BACKGROUND_COLOR_MODE");
        bgColorModeItem.titleRes = R.string.pref_background_color_mode;
        bgColorModeItem.onClick = new ElementPredicate(this, 0)::test;
        builder.add(bgColorModeItem);
        // These references are kept so that updateThemeSummary and updateTextColorSummary can
        // change the summaries after the screen is built.
        this.backgroundColorModePref = bgColorModeItem;

        // --- Text Color Mode ---
        PrefEntry textColorModeItem = new PrefEntry("KEY_TEXT_COLOR_MODE");
        textColorModeItem.titleRes = R.string.pref_on_wallpaper_color_mode;
        textColorModeItem.onClick = new EventStateHandler(this)::handleEvent;
        builder.add(textColorModeItem);
        this.textColorModePref = textColorModeItem;

        // --- Initial Data Population ---
        PrefEntry iconPackRef = this.iconPackPref;
        if (iconPackRef == null) iconPackRef = null;
        iconPackRef.summary = ((IconPackManager) this.iconPackProvider).getSelectedIconPackLabel();
        iconPackRef.notifyChanged();

        // Both summary updates run here because their preference items now exist.
        updateThemeSummary();
        updateTextColorSummary();
        // From now on the rows above exist, so the summaries follow the stored changes.
        this.prefs.registerOnSharedPreferenceChangeListener(this);

        PreferenceScreen result = builder.build();
        // The built screen is added to the parent before it is returned.
        parent.add(result);
        return result;
    }

    /**
     * Listens for stored preference changes and refreshes only the summary tied to the changed
     * key. Keys not listed are ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored, and nothing is refreshed.
        if (key != null) {
            PrefEntry targetItem = null;
            switch (key) {
                // Both keys feed the background colour mode summary.
                case "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME":
                case "dralalio.launcher.key.DARK_BACKGROUND_MODE":
                    updateThemeSummary();
                    return;

                // All four font keys are handled together and recompute the font name for the
                // summary.
                case "dralalio.launcher.key.FONT_TYPE":
                case "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME":
                case "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE":
                case "dralalio.launcher.key.REMOTE_FONT_ID":
                    targetItem = this.fontPref;
                    if (targetItem == null) targetItem = null;
                    targetItem.summary = ((FontManager) this.fontManager).getFontName();
                    return;

                case "dralalio.launcher.key.DARK_TEXT_MODE":
                    updateTextColorSummary();
                    return;

                // Only this case leaves the switch by break, so it is the only path that reaches
                // targetItem.refresh() below.
                case "dralalio.launcher.key.ICON_PACK_LABEL":
                    targetItem = this.iconPackPref;
                    if (targetItem == null) targetItem = null;
                    targetItem.summary = ((IconPackManager) this.iconPackProvider).getSelectedIconPackLabel();
                    break;

                default:
                    return;
            }
            targetItem.notifyChanged();
        }
    }

    @Override
    public final String getKey() {
        return "pref_screen_look";
    }
}
