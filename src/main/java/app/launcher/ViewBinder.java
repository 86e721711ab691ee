/*
 * A Kotlin Function2 whose invoke acts on the View given as its second argument; type chooses
 * haptic feedback, a plain drawable, or an animated tutorial drawable, and resId is passed as the
 * feedback constant or the drawable resource.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewBinder implements Function2 {
   public final int type;
   public final int resId;

   public ViewBinder(int resId, int type) {
      this.type = type;
      this.resId = resId;
   }

   @Override
   public final Object invoke(Object receiver, Object target) {
      switch(this.type) {
      case 0:
         Scope2 scope = (Scope2)receiver;
         ((View)target).performHapticFeedback(this.resId);
         return Unit.INSTANCE;
      case 1:
         ItemHolder2 holder = (ItemHolder2)receiver;
         View view = (View)target;
         ImageView imageView = (ImageView)view.findViewById(R.id.large_image_view);
         Drawable drawable = view.getContext().getDrawable(this.resId);
         imageView.setImageDrawable(drawable);
         return Unit.INSTANCE;
      default:
         ItemHolder2 tutorialHolder = (ItemHolder2)receiver;
         View tutorialView = (View)target;
         ImageView tutorialImageView = (ImageView)tutorialView.findViewById(R.id.widget_replace_clock_tutorial_image_view);
         TutorialDrawable tutorialDrawable = TutorialDrawable.load(tutorialView.getContext(), this.resId);
         tutorialImageView.setImageDrawable(tutorialDrawable);
         // setImageDrawable has already taken whatever load returned, even null; the listener and
         // the posted start run only for a real drawable.
         if (tutorialDrawable != null) {
            tutorialDrawable.setListener(new DrawableCallback(tutorialImageView, tutorialDrawable));
            // Posting runs the start task later on the view's message queue, not inside this call.
            tutorialImageView.post(new StartAnimationTask(tutorialDrawable, 0));
         }

         return Unit.INSTANCE;
      }
   }
}
