package app.launcher;

import androidx.lifecycle.LifecycleEventObserver;

/**
 * The launcher's lifecycle observers (LifecycleObserver2 and the like): androidx's
 * LifecycleEventObserver, told each lifecycle event of the owner they were added to.
 */
public interface LifecycleObserverBase extends LifecycleEventObserver {
}
