/*
 * Accessibility delegate that keeps the default node setup, then marks the host as labeled by the
 * EditText inside the holder's input layout, adding no label when the layout has no EditText.
 */
package app.launcher;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class EditTextLabelDelegate extends View.AccessibilityDelegate {
    public final EditTextHolder holder;

    public EditTextLabelDelegate(final EditTextHolder outerHolder) {
        this.holder = outerHolder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        final EditText editText = this.holder.inputLayout.getEditText();
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }

}
