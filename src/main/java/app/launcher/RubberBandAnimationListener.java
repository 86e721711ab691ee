/*
 * Listens to an animation's start and end. On start it makes the RecyclerView fully opaque,
 * prepares the rubber-band child and attaches a transition from the provider to that view. On end
 * it reports ANIMATION_END to the tracker.
 */
package app.launcher;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.MotionLayoutRubberBandChild;

public final class RubberBandAnimationListener extends AnimationListenerBase {
   public final RecyclerView recyclerView;
   public final MotionLayoutRubberBandChild child;
   public final TransitionProvider dispatcher;
   public final AnimationTracker tracker;

   public RubberBandAnimationListener(RecyclerView recyclerView, MotionLayoutRubberBandChild child, TransitionProvider dispatcher, AnimationTracker tracker) {
      this.recyclerView = recyclerView;
      this.child = child;
      this.dispatcher = dispatcher;
      this.tracker = tracker;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.tracker.track(AnimationSignal.ANIMATION_END);
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      RecyclerView view = this.recyclerView;
      // Alpha is reset to 1 before anything else, so the view is opaque when the transition is
      // attached.
      view.setAlpha(1.0F);
      // The child is prepared before the next line casts the provider to TransitionController,
      // which throws ClassCastException for any other provider type.
      this.child.prepare();
      ((TransitionController)this.dispatcher).getTransition(3, TransitionStyle.DEFAULT).attach((View)view);
   }
}
