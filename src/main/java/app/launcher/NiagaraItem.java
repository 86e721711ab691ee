package app.launcher;

/**
 * The home screen's floating button as the row a menu was opened from: its menu offers the
 * button's tap and swipe-up actions and its icon.
 */
public final class NiagaraItem implements ItemProvider {
    public final ButtonItem button;

    public NiagaraItem(ButtonItem button) {
        this.button = button;
    }
}
