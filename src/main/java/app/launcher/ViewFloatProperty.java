/*
 * Adapts one float-valued View attribute for reading and writing. The kind code fixed at
 * construction picks the attribute, using the mapping listed above the class. Scroll kinds
 * truncate the float to int on write, so reading back gives a whole number. Any code outside 0–12
 * falls to the default branch, x.
 */
package app.launcher;

import android.view.View;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

// 0 = y
// 1 = elevation
// 2 = alpha
// 3 = scrollX
// 4 = scrollY
// 5 = translationX
// 6 = translationY
// 7 = translationZ
// 8 = scaleX
// 9 = scaleY
// 10 = rotation
// 11 = rotationX
// 12 = rotationY
// 13 = x
public final class ViewFloatProperty extends DialogSections {
   /**
    * Fixed per instance; both accessors switch on it.
    */
   public final int kind;

   public ViewFloatProperty(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final void setValue(Object target, float value) {
      switch (this.kind) {
         case 0:
            ((View)target).setY(value);
            return;
         case 1: {
            View view = (View)target;
            // Elevation goes through ViewCompat rather than View directly.
            ViewCompat.setElevation(view, value);
            return;
         }
         case 2:
            ((View)target).setAlpha(value);
            return;
         case 3:
            ((View)target).setScrollX((int)value);
            return;
         case 4:
            ((View)target).setScrollY((int)value);
            return;
         case 5:
            ((View)target).setTranslationX(value);
            return;
         case 6:
            ((View)target).setTranslationY(value);
            return;
         case 7: {
            View view = (View)target;
            // Like elevation, translationZ is routed through ViewCompat.
            ViewCompat.setTranslationZ(view, value);
            return;
         }
         case 8:
            ((View)target).setScaleX(value);
            return;
         case 9:
            ((View)target).setScaleY(value);
            return;
         case 10:
            ((View)target).setRotation(value);
            return;
         case 11:
            ((View)target).setRotationX(value);
            return;
         case 12:
            ((View)target).setRotationY(value);
            return;
         // Reached for 13 and for any other unlisted code.
         default:
            ((View)target).setX(value);
      }
   }

   @Override
   public final float getValue(Object target) {
      switch (this.kind) {
         case 0:
            return ((View)target).getY();
         case 1: {
            View view = (View)target;
            return ViewCompat.getElevation(view);
         }
         case 2:
            return ((View)target).getAlpha();
         case 3:
            // The int scroll offset is widened back to float.
            return (float)((View)target).getScrollX();
         case 4:
            return (float)((View)target).getScrollY();
         case 5:
            return ((View)target).getTranslationX();
         case 6:
            return ((View)target).getTranslationY();
         case 7: {
            View view = (View)target;
            return ViewCompat.getTranslationZ(view);
         }
         case 8:
            return ((View)target).getScaleX();
         case 9:
            return ((View)target).getScaleY();
         case 10:
            return ((View)target).getRotation();
         case 11:
            return ((View)target).getRotationX();
         case 12:
            return ((View)target).getRotationY();
         default:
            // As in setValue, any unlisted code reads x.
            return ((View)target).getX();
      }
   }
}
