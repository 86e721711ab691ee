package app.launcher;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
   // 0 slides the action bar back in; any other value slides it out by its height.
   public final int action;
   public final ActionBarOverlayLayout layout;

   public ActionBarAnimator(ActionBarOverlayLayout layout, int action) {
      this.action = action;
      this.layout = layout;
   }

   @Override
   public final void run() {
      switch (this.action) {
      case 0: {
         ActionBarOverlayLayout layout = this.layout;
         layout.haltActionBarHideOffsetAnimations();
         layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(0.0F)
               .setListener(layout.mTopAnimatorListener);
         return;
      }
      default: {
         ActionBarOverlayLayout layout = this.layout;
         layout.haltActionBarHideOffsetAnimations();
         layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate()
               .translationY(-layout.mActionBarTop.getHeight())
               .setListener(layout.mTopAnimatorListener);
         return;
      }
      }
   }
}
