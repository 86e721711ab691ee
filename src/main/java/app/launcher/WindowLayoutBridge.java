/*
 * A WindowLayoutAdapter that passes its layout component and activity callbacks straight to the
 * superclass, adding nothing.
 */
package app.launcher;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutBridge extends WindowLayoutAdapter {
    public WindowLayoutBridge(WindowLayoutComponent windowLayoutComponent, ActivityCallbacks lifecycleCallbacks) {
        super(windowLayoutComponent, lifecycleCallbacks);
    }
}
