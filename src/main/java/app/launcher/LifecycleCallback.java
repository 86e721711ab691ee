package app.launcher;

/**
 * The launcher's lifecycle as its listeners see it: start and stop carry the event that caused
 * them; show, hide and end follow the home screen.
 */
public interface LifecycleCallback {
    void dispatchStart(LifecycleEvent event);

    void dispatchStop(LifecycleEvent event);

    void onStart(LifecycleEvent event);

    void onStop(LifecycleEvent event);

    void onShow();

    void onHide();

    void onEnd(LifecycleEvent event);
}
