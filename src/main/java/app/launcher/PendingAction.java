package app.launcher;

/**
 * The favorites edit screen the details popup goes to once an item was added to the favorites or
 * their editing was asked for (AppDetailsActionHandler 7, 10 and 11), built from the six states of
 * the home screen's event view-model store. What it shows and how its rows are built is not in
 * these sources: building it throws naming itself.
 */
public final class PendingAction extends ScopedNode {
    public PendingAction(Object rootState, Object contentState, Object headerState, Object footerState,
            Object panelState, Object overlayState) {
        super(unsupported(), Destination.EDIT_FEED, new int[0], false, null);
    }

    private static NodeDependencies unsupported() {
        throw new UnsupportedOperationException("PendingAction (the favorites edit screen) is not in these sources");
    }
}
