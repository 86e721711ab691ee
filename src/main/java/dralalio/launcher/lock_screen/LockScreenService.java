/*
 * Accessibility service that ignores all events and interrupts. Its only job is to publish itself
 * through a static weak reference while it is connected and to clear that reference on unbind, so
 * other code can reach the live instance.
 */
package dralalio.launcher.lock_screen;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import common.LockScreenCompanion;

import java.lang.ref.WeakReference;

public final class LockScreenService extends AccessibilityService {
    /**
     * This is null before the first connection and after unbind, and being weak it does not keep
     * the service alive.
     */
    public static WeakReference instance;
    public static final LockScreenCompanion
            Companion = new LockScreenCompanion();

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onServiceConnected() {
        instance = new WeakReference(this);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        instance = null;
        // Returning false means onRebind is not called for later binds.
        return false;
    }
}
