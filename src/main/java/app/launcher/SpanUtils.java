package app.launcher;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Appends an image to a text: one placeholder character that the given span draws over.
 */
public final class SpanUtils {
    private static final String PLACEHOLDER = "?";

    private SpanUtils() {
    }

    /** Appends the span over a placeholder character. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span) {
        builder.append(PLACEHOLDER, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Appends an icon, given as its span or as a drawable drawn at its own size; none adds nothing. */
    public static SpannableStringBuilder appendIcon(SpannableStringBuilder builder, Object icon) {
        if (icon == null) {
            return builder;
        }
        if (icon instanceof Drawable) {
            Drawable drawable = (Drawable) icon;
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            icon = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        }
        return appendSpan(builder, icon);
    }
}
