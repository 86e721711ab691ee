/*
 * Publishes launcher state to an external app as SEND_VAR broadcasts: the current screen, whether
 * a calendar event is upcoming, whether a media player is present, and six theme colors. The
 * constructor hands two PendingItem objects to the presenter, observes the navigator's live data,
 * and registers itself with the theme manager and the calendar widget, so their later callbacks
 * resend the matching variable. Each send method first checks that at least one of the two
 * PendingItem objects is active, and broadcasts nothing otherwise. syncInitialState sends all four
 * kinds of variable at once from current state.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeManager;

public final class KustomVariableBridge implements ConfigChangeListener, ThemeChangeListener, WallpaperChangeListener {

    public static final BridgeCompanion Companion = new BridgeCompanion();
    public final CalendarWidget calendarSource;

    public final Context context;
    public final ScreenNavigator state;
    /**
     * Its active flag, together with secondaryStateListener's, gates every broadcast in this
     * class.
     */
    public final PendingItem primaryStateListener;
    public final PendingItem secondaryStateListener;
    public final Navigator themeManager;

    public KustomVariableBridge(ProfileAppsPresenter homeVariants, Context context, ScreenNavigator screenNavigator, Navigator themeState, CalendarWidget calendarWidget) {
        this.context = context;
        this.state = screenNavigator;
        this.themeManager = themeState;
        this.calendarSource = calendarWidget;

        // The two items differ only in the index passed here; the send methods read nothing from
        // them but their active flags.
        this.primaryStateListener = new PendingItem(this, 0);
        this.secondaryStateListener = new PendingItem(this, 1);
        homeVariants.addItem(this.primaryStateListener);
        homeVariants.addItem(this.secondaryStateListener);

        // observeForever keeps this observer attached regardless of any lifecycle, and nothing in
        // this class removes it.
        screenNavigator.liveData.observeForever(new VariantWrapper(2, new ActionDispatcher4(7, this)));

        ((ThemeManager) themeState).listeners.register(this);

        // The cast on the line above needs themeState to be a ThemeManager, or construction throws
        // ClassCastException.
        calendarWidget.callbacks.register(this);

        (screenNavigator.rootScreen).mediaView = this;
    }

    /**
     * Static helper that takes the bridge as an argument and sends screen, calendar, media and
     * color variables once each from current state; each send still does nothing while no listener
     * is active.
     */
    public static final void syncInitialState(KustomVariableBridge g) {
        ScreenNavigator screenNavigator = g.state;
        g.sendScreenState(screenNavigator.getScreen());
        // An event counts as present exactly when nextEvent is non-null.
        g.sendCalendarEventState(g.calendarSource.eventInfo.nextEvent != null);
        // A media player counts as present exactly when rootScreen.mediaPlayer is non-null.
        g.sendMediaPlayerState((screenNavigator.rootScreen).mediaPlayer != null);
        ContextThemeWrapper contextThemeWrapper = DialogUtils.getCurrentState(g.themeManager);
        g.sendThemeVariables(contextThemeWrapper);
    }

    @Override
    public final void onCalendarChanged() {
        this.sendCalendarEventState(this.calendarSource.eventInfo.nextEvent != null);
    }

    /**
     * Builds six formatted color strings in the same order as varNames, so values[i] is published
     * under varNames[i]; reordering either array changes which name each color is sent under.
     * Primary and onPrimary come from the manager's palette, and the other four are resolved from
     * theme attributes of ctx.
     */
    public final void sendThemeVariables(ContextThemeWrapper ctx) {
        // One TypedValue is reused for all four attribute lookups.
        TypedValue typedValue = new TypedValue();
        ColorPalette themePalette = ((ThemeManager) this.themeManager).getThemeColorPalette();
        int colorPrimary = themePalette.primary;
        int colorAccent = ThemeAttrs.resolveColor(ctx, R.attr.colorAccent, typedValue, 4);
        int colorOnPrimary = themePalette.onPrimary;
        int colorOnWallpaper = ThemeAttrs.resolveColor(ctx, R.attr.onWallpaperColor, typedValue, 4);
        int colorBackground = ThemeAttrs.resolveColor(ctx, R.attr.backgroundColor, typedValue, 4);
        int colorOnBackground = ThemeAttrs.resolveColor(ctx, R.attr.onBackgroundColor, typedValue, 4);
        // The colors are resolved and formatted even when the check below then sends nothing.
        String[] values = {ColorUtils.formatColor(colorPrimary, true), ColorUtils.formatColor(colorOnPrimary, true), ColorUtils.formatColor(colorOnWallpaper, true), ColorUtils.formatColor(colorAccent, true), ColorUtils.formatColor(colorBackground, true), ColorUtils.formatColor(colorOnBackground, true)};
        if (this.primaryStateListener.active || this.secondaryStateListener.active) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            // The array extras send all six variables in one broadcast, unlike the single VAR_NAME
            // and VAR_VALUE extras the other send methods use.
            intent.putExtra("org.kustom.action.VAR_NAME_ARRAY", varNames);
            intent.putExtra("org.kustom.action.VAR_VALUE_ARRAY", values);
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public final void onWallpaperChanged(int n, boolean b) {
    }

    public final void sendCalendarEventState(boolean hasEvent) {
        if (this.primaryStateListener.active || this.secondaryStateListener.active) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "calendar-event");
            // The value goes out as a boolean extra, not a string.
            intent.putExtra("org.kustom.action.VAR_VALUE", hasEvent);
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public final void onPaletteChanged() {
        // Palette changes, the no-argument wallpaper callback and theme changes all take this same
        // path: fetch the current themed context from the theme manager and resend all six colors.
        ContextThemeWrapper ctx = DialogUtils.getCurrentState(this.themeManager);
        this.sendThemeVariables(ctx);
    }

    @Override
    public final void onWallpaperChanged() {
        ContextThemeWrapper ctx = DialogUtils.getCurrentState(this.themeManager);
        this.sendThemeVariables(ctx);
    }

    /**
     * Maps the screen to an integer: null gives -1, a rank of 1 gives 0, a rank of 2 gives 1, and
     * any other rank gives 2. Example: a screen whose ordinal maps to rank 2 is sent as 1.
     */
    public final void sendScreenState(Destination screen) {
        if (this.primaryStateListener.active || this.secondaryStateListener.active) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "screen");
            // -1 when no screen is known
            int value = -1;
            // A null screen yields -1 without indexing the map.
            int screenRank = screen == null ? -1 : DestinationSwitchMap.$SwitchMap$app$launcher$Destination[screen.ordinal()];
            // Only -1 leaves the value at -1; every other rank, including 0, starts from 2.
            if (screenRank != -1) {
                value = 2;
                if (screenRank == 1) {
                    value = 0;
                } else if (screenRank == 2) {
                    value = 1;
                }
            }

            intent.putExtra("org.kustom.action.VAR_VALUE", value);
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public final void onThemeChanged() {
        ContextThemeWrapper ctx = DialogUtils.getCurrentState(this.themeManager);
        this.sendThemeVariables(ctx);
    }

    /**
     * attached is sent as a boolean under media-player, with the same active-listener gate as the
     * other sends.
     */
    public final void sendMediaPlayerState(boolean attached) {
        if (this.primaryStateListener.active || this.secondaryStateListener.active) {
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "media-player");
            intent.putExtra("org.kustom.action.VAR_VALUE", attached);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * Paired by index with the values array in sendThemeVariables, so its length and order must
     * match those six values.
     */
    public static final String[] varNames = {"wallpaper-color", "on-wallpaper-color", "text-color", "accent-color", "surface-color", "on-surface-color"};
}
