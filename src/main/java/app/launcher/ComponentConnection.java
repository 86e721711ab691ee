/*
 * Bundles a component's name with connection fields that callers read and change directly; only
 * the name and the queue are final.
 */
package app.launcher;

import android.content.ComponentName;

import java.util.ArrayDeque;

/**
 * State tracked for a single component.
 */
public final class ComponentConnection {
    public final ComponentName componentName;
    public NotificationSideChannel radius;
    public boolean bound = false;
    /**
     * Raw-typed queue created empty for each instance and never replaced.
     */
    public final ArrayDeque pending = new ArrayDeque<>();
    public int retryCount = 0;

    public ComponentConnection(ComponentName componentName) {
        this.componentName = componentName;
    }
}
