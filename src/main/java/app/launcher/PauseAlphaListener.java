/*
 * Listens to both animator and scene-transition events for one view. On pause it stores the view's
 * alpha in a view tag. It lifts the view onto a hardware layer during an animation when the view
 * renders overlapping content, and restores full alpha when the animation is cancelled or ends
 * running forward. layerChanged records that onAnimationStart changed the layer, so onAnimationEnd
 * resets only a layer it set itself.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import dralalio.launcher.R;

public final class PauseAlphaListener extends AnimatorListenerAdapter implements TransitionCallbacks {
   public final View view;
   public boolean layerChanged = false;

   public PauseAlphaListener(View view) {
      this.view = view;
   }

   @Override
   public final void clearPauseAlpha() {
      this.view.setTag(R.id.transition_pause_alpha, null);
   }

   @Override
   public final void savePauseAlpha() {
      View view = this.view;
      float alpha;
      // Visibility 0 is VISIBLE, so an invisible or gone view is stored as alpha 0.
      if (view.getVisibility() == 0) {
         alpha = TransitionUtils.INSTANCE.getAlpha(view);
      } else {
         alpha = 0.0F;
      }

      // The float is boxed into the tag under transition_pause_alpha, and clearPauseAlpha removes
      // it by setting the tag to null.
      view.setTag(R.id.transition_pause_alpha, alpha);
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      TransitionUtils.INSTANCE.setAlpha(this.view, 1.0F);
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Delegates with isReverse false, so full alpha is restored.
      this.onAnimationEnd(animation, false);
   }

   @Override
   public final void onAnimationEnd(Animator animation, boolean isReverse) {
      if (this.layerChanged) {
         // Layer type 0 is none.
         this.view.setLayerType(0, null);
      }

      // A reversed animation keeps its final alpha instead of being forced back to 1.
      if (!isReverse) {
         TransitionUtils.INSTANCE.setAlpha(this.view, 1.0F);
      }
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      View animatedView = this.view;
      // Use a hardware layer while animating when the view renders overlapping content
      if (animatedView.hasOverlappingRendering() && animatedView.getLayerType() == 0) {
         this.layerChanged = true;
         animatedView.setLayerType(2, null);
      }

   }

   @Override
   public final void onTransitionCancel(SceneTransition transition) {
   }

   @Override
   public final void onTransitionEnd(SceneTransition transition) {
   }

   @Override
   public final void onTransitionPause(SceneTransition transition) {
      throw null;
   }

   @Override
   public final void onTransitionResume(SceneTransition transition) {
      throw null;
   }

   @Override
   public final void onTransitionStart(SceneTransition transition) {
   }
}
