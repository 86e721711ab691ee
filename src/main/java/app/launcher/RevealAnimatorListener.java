package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the revealed view and hides the fading view while the animation runs,
 * then stores the new position in the holder.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final EditTextHolder holder;
    public final int position;
    public final TextView fadingView;
    public final int mode;
    public final TextView revealedView;

    public RevealAnimatorListener(EditTextHolder holder, int position, TextView fadingView, int mode, TextView revealedView) {
        this.holder = holder;
        this.position = position;
        this.fadingView = fadingView;
        this.mode = mode;
        this.revealedView = revealedView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Made visible at zero alpha so it holds its place but shows nothing; onAnimationEnd
        // always sets alpha to 1.
        if (revealedView != null) {
            revealedView.setVisibility(View.VISIBLE);
            revealedView.setAlpha(0);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The holder takes the new position only when the animation ends, not when it starts.
        holder.selectedIndex = position;
        holder.pendingAnimator = null;
        // INVISIBLE rather than GONE, so the faded view keeps its layout space.
        if (fadingView != null) {
            fadingView.setVisibility(View.INVISIBLE);
            // In mode 1 the holder's hint text is cleared as well
            if (mode == 1) {
                if (holder.hintView != null) {
                    holder.hintView.setText(null);
                }
            }
        }
        // Translation and alpha are reset to their resting values however the animation left them.
        if (revealedView != null) {
            revealedView.setTranslationY(0);
            revealedView.setAlpha(1);
        }
    }
}
