/*
 * Base adapter for LifecycleCallback: each overridable callback does nothing by default, so
 * subclasses override only the events they need.
 */
package app.launcher;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleListener implements LifecycleCallback {
    @Override // app.launcher.LifecycleCallback
    public final void dispatchStart(Lifecycle.Event event) {
        onStart(event);
    }

    @Override // app.launcher.LifecycleCallback
    public final void dispatchStop(Lifecycle.Event event) {
        onStop(event);
    }

    @Override // app.launcher.LifecycleCallback
    public void onStart(Lifecycle.Event event) {
    }

    @Override // app.launcher.LifecycleCallback
    public void onStop(Lifecycle.Event event) {
    }

    @Override // app.launcher.LifecycleCallback
    public void onShow() {
    }

    @Override // app.launcher.LifecycleCallback
    public void onHide() {
    }

    @Override // app.launcher.LifecycleCallback
    public void onEnd(Lifecycle.Event event) {
    }
}
