package app.launcher;

/**
 * The look page's "App icons" row (kind 24): the launcher-wide icon pack picker. Which packs it
 * lists and how stands nowhere in these sources (IconPackEntry, the per-app picker's pack list, is
 * missing too), so the tap throws naming itself.
 */
public final class MeasurementCore implements ClickCallback {
    public final int kind;
    public final LookPreferences screen;

    public MeasurementCore(int kind, LookPreferences screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        throw new UnsupportedOperationException("The launcher-wide icon pack picker (MeasurementCore " + this.kind + ") is not in these sources");
    }
}
