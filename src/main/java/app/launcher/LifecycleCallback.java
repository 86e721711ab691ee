package app.launcher;

import androidx.lifecycle.Lifecycle;

/**
 * The launcher's lifecycle as its listeners see it: start and stop carry the event that caused
 * them; show, hide and end follow the home screen.
 */
public interface LifecycleCallback {
    void dispatchStart(Lifecycle.Event event);

    void dispatchStop(Lifecycle.Event event);

    void onStart(Lifecycle.Event event);

    void onStop(Lifecycle.Event event);

    void onShow();

    void onHide();

    void onEnd(Lifecycle.Event event);
}
