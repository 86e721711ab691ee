/*
 * Adapts a two-argument callback to the add-item activity's pin-result click handlers. The second
 * argument is passed on as the clicked view, and the call always returns Unit.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.shortcut.AddItemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogClickListener implements Function2 {
    public final int kind;
    public final AddItemActivity activity;

    public DialogClickListener(AddItemActivity itemActivity, int i) {
        this.kind = i;
        this.activity = itemActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which of the activity's click handlers runs
        switch (this.kind) {
            case 0:
                AddItemActivity.onPinResultClick(this.activity, (View) obj2);
                break;
            // Every kind other than 0 goes to the item-click handler.
            default:
                AddItemActivity.onPinResultItemClick(this.activity, (View) obj2);
                break;
        }
        return Unit.INSTANCE;
    }
}
