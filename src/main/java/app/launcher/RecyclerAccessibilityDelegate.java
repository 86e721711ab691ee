/*
 * Routes accessibility calls for views inside a RecyclerView to per-view delegates. Each override
 * looks up the host in a weak map, or the parent for requestSendEvent. If a delegate is found it
 * gets the call; otherwise the base class or its framework delegate does. performAction and
 * onInitializeNodeInfo first check the RecyclerView through accessHelper: when
 * li7LlsfnxG1kBeIeuBx3QJ() is true or there is no layout manager, they bypass the per-view
 * delegate.
 */
package app.launcher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Keys are host views held weakly, so an entry disappears once its view is garbage collected
     * and the map never keeps views alive.
     */
    public final WeakHashMap delegates = new WeakHashMap();
    /**
     * Supplies the RecyclerView whose state gates performAction and node info setup.
     */
    public final RecyclerHelper accessHelper;

    public RecyclerAccessibilityDelegate(RecyclerHelper recyclerHelper) {
        this.accessHelper = recyclerHelper;
    }

    @Override
    public final SectionLoader getNodeProvider(View host) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        // Without a per-view delegate, the base provider is returned.
        return delegate != null ? delegate.getNodeProvider(host) : super.getNodeProvider(host);
    }

    @Override
    public final void sendEvent(View host, int eventType) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        if (delegate != null) {
            delegate.sendEvent(host, eventType);
        } else {
            super.sendEvent(host, eventType);
        }
    }

    @Override
    public final void sendEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        if (delegate != null) {
            delegate.sendEventUnchecked(host, event);
        } else {
            super.sendEventUnchecked(host, event);
        }
    }

    @Override
    public final void populateEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        if (delegate != null) {
            delegate.populateEvent(host, event);
        } else {
            super.populateEvent(host, event);
        }
    }

    @Override
    public final boolean performAction(View host,
                                       int action,
                                       Bundle args) {
        RecyclerHelper helper = this.accessHelper;
        RecyclerView recyclerView = helper.recyclerView;
        // In this state the per-view delegate is bypassed and the base class handles the action.
        if (recyclerView.li7LlsfnxG1kBeIeuBx3QJ()
                || recyclerView.getLayoutManager() == null) {
            return super.performAction(host, action, args);
        }
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        // Either the per-view delegate or the base gets the action, never both, and true from
        // whichever runs ends the call.
        if (delegate != null
                ? delegate.performAction(host, action, args)
                : super.performAction(host, action, args)) {
            return true;
        }
        // The layout manager's item action is not handled; only its recycler is read.
        Object recycler = recyclerView.getLayoutManager()
                .Gwhvf7KG1kn2sYK1BuXbdAOO2sR5.FGQ3j8TT5YVW2a5PENFe0u;
        // Reached only when neither handler reported the action as handled.
        return false;
    }

    @Override
    public final boolean requestSendEvent(ViewGroup parent,
                                          View child,
                                          AccessibilityEvent event) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(parent);
        // The lookup uses the parent, not the child, and the fallback calls the framework delegate
        // directly rather than a base method.
        return delegate != null
                ? delegate.requestSendEvent(parent, child, event)
                : super.frameworkDelegate
                    .onRequestSendAccessibilityEvent(parent, child, event);
    }

    @Override
    public final void onAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        if (delegate != null) {
            delegate.onAccessibilityEvent(host, event);
        } else {
            super.onAccessibilityEvent(host, event);
        }
    }

    @Override
    public final boolean dispatchPopulateEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        return delegate != null
                ? delegate.dispatchPopulateEvent(host, event)
                : super.frameworkDelegate
                    .dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        RecyclerHelper helper = this.accessHelper;
        RecyclerView recyclerView = helper.recyclerView;
        // Same gate as performAction: here the framework fills the node info and the layout
        // manager is not consulted.
        if (recyclerView.li7LlsfnxG1kBeIeuBx3QJ()
                || recyclerView.getLayoutManager() == null) {
            super.frameworkDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            return;
        }
        // The layout manager writes into info first, so the per-view delegate or the framework
        // runs after it on the same info object.
        recyclerView.getLayoutManager().uauukKjbY79f4Iw(host, info);
        AccessibilityDelegateBase delegate =
                (AccessibilityDelegateBase)this.delegates.get(host);
        if (delegate != null) {
            delegate.onInitializeNodeInfo(host, info);
        } else {
            // This writes into the AccessibilityNodeInfo taken from info, so the wrapper sees the
            // framework's changes.
            super.frameworkDelegate
                    .onInitializeAccessibilityNodeInfo(host, nodeInfo);
        }
    }
}
