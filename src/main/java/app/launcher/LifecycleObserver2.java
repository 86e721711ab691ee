/*
 * Coroutine scope tied to a LifecycleRegistry: its context is the one passed in, and once the
 * lifecycle is destroyed it cancels the Job stored under ListenerRegistrationKey.KEY, if the
 * context holds one.
 */
package app.launcher;

import androidx.lifecycle.LifecycleRegistry;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class LifecycleObserver2 implements LifecycleObserverBase, CoroutineScope {
    public final LifecycleRegistry lifecycle;
    public final CoroutineContext ownerContext;

    public LifecycleObserver2(LifecycleRegistry lifecycleRegistry, CoroutineContext scopeContext) {
        this.lifecycle = lifecycleRegistry;
        this.ownerContext = scopeContext;
        // The constructor does not add itself as an observer, so a lifecycle that is already
        // destroyed at this point is handled only by this check.
        if (this.lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            kotlinx.coroutines.Job registration = (kotlinx.coroutines.Job) this.ownerContext.get(ListenerRegistrationKey.KEY);
            if (registration != null) {
                registration.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        // DESTROYED is the lowest state, so this holds only when the current state is exactly
        // DESTROYED.
        if (this.lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.DESTROYED) <= 0) {
            this.lifecycle.addObserver(this);
            kotlinx.coroutines.Job registration = (kotlinx.coroutines.Job) this.ownerContext.get(ListenerRegistrationKey.KEY);
            if (registration != null) {
                registration.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.ownerContext;
    }
}
