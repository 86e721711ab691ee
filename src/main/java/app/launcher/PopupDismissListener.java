/*
 * When the popup closes, detaches the global layout listener from the owner's anchor view so it
 * stops reacting to layout passes after dismissal; the observer is null-checked before removal.
 */
package app.launcher;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener(PopupOwner popupOwner, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        this.owner = popupOwner;
        this.layoutListener = globalLayoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.owner.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
