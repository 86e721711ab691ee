/*
 * Scales a popup container down as a predictive back gesture progresses, restores it when the
 * gesture is cancelled, and dismisses the popup when back completes; each progress event refreshes
 * the pivot before setting the scale.
 */
package app.launcher;

import androidx.activity.BackEventCompat;

import android.view.animation.PathInterpolator;

public final class BackScaleCallback extends BackCallbackBase {
    public final PathInterpolator interpolator;
    public final AdapterHolder sheet;

    public BackScaleCallback(AdapterHolder bottomSheet) {
        super(true);
        this.sheet = bottomSheet;
        this.interpolator = new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
    }

    @Override
    public final void onBackCancelled() {
        this.sheet.resetPreview();
    }

    @Override
    public final void onBackProgressed(BackEventCompat backEvent) {
        AdapterHolder notificationReplyPopup = this.sheet;
        notificationReplyPopup.updatePivot();
        // The curve maps progress 0 to 0 and 1 to 1, so progress 0 gives scale 1.0 and progress 1
        // gives about 0.9, shrinking the popup by at most ten percent.
        float scale = 1.0f + (this.interpolator.getInterpolation(backEvent.getProgress()) * -0.100000024f);
        notificationReplyPopup.popupContainer.setScaleX(scale);
        notificationReplyPopup.popupContainer.setScaleY(scale);
    }

    /**
     * Going back closes the popup.
     */
    @Override
    public final void handleOnBackPressed() {
        this.sheet.dismiss();
    }
}
