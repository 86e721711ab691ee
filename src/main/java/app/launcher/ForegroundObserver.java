package app.launcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows whether the launcher's process is in the foreground and lets the Sesame integration
 * connect or disconnect on each change.
 */
public final class ForegroundObserver implements DefaultLifecycleObserver {
    public final SesameIntegration integration;
    public boolean isForeground;

    public ForegroundObserver(SesameIntegration integration) {
        this.integration = integration;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.isForeground = true;
        this.integration.updateConnection();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.isForeground = false;
        this.integration.updateConnection();
    }
}
