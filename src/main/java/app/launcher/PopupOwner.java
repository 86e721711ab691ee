package app.launcher;

import android.view.View;

/**
 * A popup window shown against an anchor view; the anchor's layout listener keeps the popup in
 * place while it is open.
 */
public class PopupOwner {
    public final View anchorView;

    public PopupOwner(View anchorView) {
        this.anchorView = anchorView;
    }
}
