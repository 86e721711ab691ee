package app.launcher;

/**
 * The role under which the store of the home screen's event view models is bound: its six
 * states, from which a fresh favorites edit screen is built (PendingAction). What they hold is not
 * in these sources; nothing here sets them, and PendingAction throws naming itself.
 */
public abstract class EventViewModelStore {
    public Object rootState;
    public Object contentState;
    public Object headerState;
    public Object footerState;
    public Object panelState;
    public Object overlayState;
}
