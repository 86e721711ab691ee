package app.launcher;

/**
 * The role under which the store of the home screen's event view models is bound: its six
 * states, from which a fresh favorites edit screen is built (PendingAction): the root state is
 * the node dependencies that screen is built from (HomeEventViewModelStore sets it); what the
 * other five hold is not shown by the code.
 */
public abstract class EventViewModelStore {
    public Object rootState;
    public Object contentState;
    public Object headerState;
    public Object footerState;
    public Object panelState;
    public Object overlayState;
}
