/*
 * Listens for touch-exploration changes and toggles whether the owner's content view is important
 * for accessibility.
 */
package app.launcher;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener2 implements
    AccessibilityManager.TouchExplorationStateChangeListener
{
    public final FadeView owner;

    public TouchExplorationListener2(FadeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        FadeView owner = this.owner;
        TextView textView = owner.textView;
        // Acts only when the owner has a text view with input type 0; enabling sets 2 (not
        // important), disabling sets 1 (important).
        if ((textView != null) && (textView.getInputType() == 0))
            owner.contentView.setImportantForAccessibility(enabled ? 2 : 1);
    }
}
