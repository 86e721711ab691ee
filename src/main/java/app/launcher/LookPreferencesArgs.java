/*
 * Bundles twelve dependencies into one immutable object so they travel as a single value. The
 * constructor copies each argument into the field of the same position without any checks, so a
 * null argument stays null.
 */
package app.launcher;

import dralalio.launcher.text.TextPresenter;

/**
 * What the root settings page hands to the look page (LookPreferences), in the order of its constructor.
 */
public final class LookPreferencesArgs {
    /**
     * These fields are named only by position. first through twelfth follow the constructor's
     * parameter order, so they are matched by that order, not by meaning.
     */
    public final SettingsContext first;
    public final TextSource second;
    public final TextPresenter third;
    public final ActivityHost fourth;
    public final ScreenNavigator fifth;
    public final EventDispatcher sixth;
    public final ThemeSource seventh;
    public final HomeScrollPresenter eighth;
    public final ColorSource ninth;
    public final ThemeSelector tenth;
    public final PurchaseScope eleventh;
    public final DarkTextProvider twelfth;

    public LookPreferencesArgs(SettingsContext first, TextSource second, TextPresenter third, ActivityHost fourth, ScreenNavigator fifth, EventDispatcher sixth, ThemeSource seventh, HomeScrollPresenter eighth, ColorSource ninth, ThemeSelector tenth, PurchaseScope eleventh, DarkTextProvider twelfth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
    }
}
