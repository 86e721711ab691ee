package app.launcher;

/**
 * The side scrollbar as the home screen drives it: shown or hidden, reset, snapped back, laid out
 * again, and asked to rebuild its sections (execute) when what they are made from changed.
 */
public interface DrawerCoordinator {
    void onVisibilityChanged(boolean visible);

    void onReset();

    void onSnapFinished();

    void onLayoutChanged();

    void execute();
}
