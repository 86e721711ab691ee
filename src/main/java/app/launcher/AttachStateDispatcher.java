/*
 * Routes view attach and detach callbacks to one of several jobs, picked by the kind fixed in the
 * constructor, and casts the target to the type that job expects. Detach work mostly unregisters
 * listeners. These are global layout listeners kept by a holder, or touch exploration listeners
 * kept by a host or by a hide-on-scroll behavior. Attach work either registers the host's touch
 * exploration listener again or runs a hook once for a view.
 */
package app.launcher;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateDispatcher implements View.OnAttachStateChangeListener {
    /**
     * Picks the branch in both callbacks: 0 to 4 have their own cases, and any other value falls
     * to the default branch on detach and does nothing on attach.
     */
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind, or the cast in the callback throws
     * ClassCastException: 0 needs LayoutListenerHolder, 1 TouchExplorationHost, 2 View, 3
     * HideBottomViewOnScrollBehavior, 4 HideViewOnScrollBehavior, and any other value
     * LayoutListenerHolder2.
     */
    public AttachStateDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void handleAttached(View view) {
    }

    private final void handleInsets(View view) {
    }

    private final void handleLayout(View view) {
    }

    private final void handleTouch(View view) {
    }

    private final void handleScroll(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                TouchExplorationHost touchExplorationHost = (TouchExplorationHost) this.target;
                AccessibilityManager accessibilityManager = touchExplorationHost.accessibilityManager;
                // Registration is skipped when the listener or the manager is missing, or when the
                // host is no longer attached.
                if (touchExplorationHost.touchExplorationListener == null || accessibilityManager == null || !touchExplorationHost.isAttachedToWindow()) {
                    return;
                }
                accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationHost.touchExplorationListener);
                return;
            case 2:
                View view2 = (View) this.target;
                // Removing this listener before calling the hook makes the hook run once; later
                // attaches of the view will not reach it.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = ViewCompat2.tags;
                ViewSupport.onAttached(view2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                LayoutListenerHolder layoutListenerHolder = (LayoutListenerHolder) this.target;
                ViewTreeObserver viewTreeObserver = layoutListenerHolder.viewTreeObserver;
                if (viewTreeObserver != null) {
                    // A stored observer can stop being alive once the view tree changes, and
                    // removing a listener from a dead observer throws IllegalStateException, so
                    // the view's current observer is swapped in first.
                    if (!viewTreeObserver.isAlive()) {
                        layoutListenerHolder.viewTreeObserver = view.getViewTreeObserver();
                    }
                    layoutListenerHolder.viewTreeObserver.removeGlobalOnLayoutListener(layoutListenerHolder.layoutListener);
                }
                // Unregistering itself makes this cleanup a one-time step for the view.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                TouchExplorationHost touchExplorationHost = (TouchExplorationHost) this.target;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = touchExplorationHost.touchExplorationListener;
                // The listener field is left set here, so a later attach in kind 1 can add the
                // same listener again.
                if (touchExplorationStateChangeListener == null) {
                    return;
                }
                AccessibilityManager accessibilityManager = touchExplorationHost.accessibilityManager;
                if (accessibilityManager != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                    return;
                }
                return;
            case 2:
                // Kind 2 has no detach work; the break leads straight to the end of the method.
                break;
            case 3:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.target;
                TouchExplorationListener touchExplorationListener = hideBottomViewOnScrollBehavior.HmMmWQPQRbggya2QFsx92EWZ22;
                if (touchExplorationListener != null) {
                    AccessibilityManager accessibilityManager2 = hideBottomViewOnScrollBehavior.cEMO0VOY2HNlQ;
                    if (accessibilityManager2 != null) {
                        accessibilityManager2.removeTouchExplorationStateChangeListener(touchExplorationListener);
                        // The field is cleared only after a successful removal, so a repeated
                        // detach skips this work; with no manager the listener stays stored.
                        hideBottomViewOnScrollBehavior.HmMmWQPQRbggya2QFsx92EWZ22 = null;
                        return;
                    }
                    return;
                }
                return;
            case 4:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.target;
                TouchExplorationListener touchExplorationListener2 = hideViewOnScrollBehavior.IgDbonICBy5BeiDNUkTtSISgY1;
                if (touchExplorationListener2 == null) {
                    return;
                }
                AccessibilityManager accessibilityManager3 = hideViewOnScrollBehavior.Gwhvf7KG1kn2sYK1BuXbdAOO2sR5;
                if (accessibilityManager3 != null) {
                    accessibilityManager3.removeTouchExplorationStateChangeListener(touchExplorationListener2);
                    hideViewOnScrollBehavior.IgDbonICBy5BeiDNUkTtSISgY1 = null;
                    return;
                }
                return;
            default:
                // Same steps as kind 0, for the second holder type.
                LayoutListenerHolder2 layoutListenerHolder2 = (LayoutListenerHolder2) this.target;
                ViewTreeObserver viewTreeObserver2 = layoutListenerHolder2.viewTreeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        layoutListenerHolder2.viewTreeObserver = view.getViewTreeObserver();
                    }
                    layoutListenerHolder2.viewTreeObserver.removeGlobalOnLayoutListener(layoutListenerHolder2.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
