package app.launcher;

import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;

/**
 * Keeps a tutorial animation looping: when a run ends while the drawable is still the one its image
 * view shows (and the view is on screen), the next run is posted to the view.
 */
public final class DrawableCallback extends AnimationCallback {
    public final ImageView imageView;
    public final TutorialDrawable drawable;

    public DrawableCallback(ImageView imageView, TutorialDrawable drawable) {
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(android.graphics.drawable.Drawable ended) {
        if (imageView.getDrawable() == drawable && imageView.isAttachedToWindow()) {
            imageView.post(new StartAnimationTask(drawable, 0));
        }
    }
}
