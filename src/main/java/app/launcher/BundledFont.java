/*
 * Immutable font description that pairs a typeface with an integer font type. It reports a fixed
 * scale and letter spacing of 1 and compares by value, so two instances with the same type and an
 * equal typeface are interchangeable as keys.
 */
package app.launcher;

import android.graphics.Typeface;

public final class BundledFont implements FontSpec {

   public final int fontType;
   public final Typeface typeface;

   public BundledFont(Typeface typeface, int fontType) {
      this.fontType = fontType;
      this.typeface = typeface;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof BundledFont) {
            BundledFont font = (BundledFont)other;
            // The typeface must be non-null here and in hashCode, or the call throws.
            if(this.fontType == font.fontType && this.typeface.equals(font.typeface)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final float getLetterSpacing() {
      return 1.0F;
   }

   @Override
   public final float getScale() {
      return 1.0F;
   }

   @Override
   public final Typeface getTypeface() {
      return this.typeface;
   }

   @Override
   public final int hashCode() {
      // Combines exactly the two fields that equals compares, which keeps equal instances hashing
      // alike.
      return this.typeface.hashCode() + this.fontType * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Bundled(fontType=");
      builder.append(this.fontType);
      builder.append(", typeface=");
      builder.append(this.typeface);
      builder.append(')');
      return builder.toString();
   }
}
