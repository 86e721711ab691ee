package app.launcher;

/**
 * The dispatch methods are final and only forward to overridable hooks; every hook defaults to
 * doing nothing.
 */
public abstract class LifecycleListener implements LifecycleCallback {
    @Override // app.launcher.LifecycleCallback
    public final void dispatchStart(LifecycleEvent event) {
        onStart(event);
    }

    @Override // app.launcher.LifecycleCallback
    public final void dispatchStop(LifecycleEvent event) {
        onStop(event);
    }

    @Override // app.launcher.LifecycleCallback
    public void onStart(LifecycleEvent event) {
    }

    @Override // app.launcher.LifecycleCallback
    public void onStop(LifecycleEvent event) {
    }

    @Override // app.launcher.LifecycleCallback
    public void onShow() {
    }

    @Override // app.launcher.LifecycleCallback
    public void onHide() {
    }

    @Override // app.launcher.LifecycleCallback
    public void onEnd(LifecycleEvent event) {
    }
}
