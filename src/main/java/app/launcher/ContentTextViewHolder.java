/*
 * Binds a text row whose typeface and size come from the font set cached in a FontManager,
 * resolved from the root scope of the global Koin instance. The flags argument drives two choices:
 * bit 4 is passed to the base holder, and bit 8 picks between the clock secondary and the accent
 * text style. The chosen style is applied to the text view held by the base holder, not to
 * contentTextView.
 */
package app.launcher;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

public final class ContentTextViewHolder extends BaseViewHolder implements KoinComponent {
   public final TextView contentTextView;

   public ContentTextViewHolder(PreferenceStore preferenceStore, View view, int flags) {
      super(preferenceStore, view, (flags & 4) != 0);
      // For example, flags 12 passes true to the base holder and, because bit 8 is set, selects
      // the accent style; flags 4 selects the clock secondary style.
      boolean useBigText = (flags & 8) == 0;
      this.contentTextView = (TextView)view.findViewById(R.id.content_text_view);
      FontManager fontManager = (FontManager)((Scope)KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null);
      TextStyleSpec textStyle;
      if (useBigText) {
         FontSet cache = fontManager.cachedFontSet;
         if (cache == null) {
            cache = null;
         }

         textStyle = cache.getClockSecondary();
      } else {
         FontSet cache = fontManager.cachedFontSet;
         if (cache == null) {
            cache = null;
         }

         textStyle = cache.getAccent();
      }

      TextView textView = this.textView;
      Typeface typeface = textStyle.typeface;
      Typeface typefaceStyle = textStyle.typeface;
      // The typeface's own style is passed as the style argument.
      textView.setTypeface(typeface, typefaceStyle.getStyle());
      float scale = textStyle.scale;
      TextView sizedView = this.textView;
      if (scale != 1.0F) {
         // Unit 0 is pixels, so the current pixel size is multiplied: 40px with scale 1.5 becomes
         // 60px. A scale of exactly 1 leaves the size untouched.
         sizedView.setTextSize(0, sizedView.getTextSize() * scale);
      }
   }

   @Override
   public Koin getKoin() {
      // Returns the same global Koin instance used in the constructor.
      return KoinJavaComponent.getKoin();
   }
}
