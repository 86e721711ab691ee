package app.launcher;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Styling of dialog messages built piece by piece.
 */
public final class TextSpans {
    private TextSpans() {
    }

    /**
     * Sets the text written so far in bold and ends it with a blank line, so what is appended
     * next stands as its own plain paragraph.
     */
    public static void emphasize(SpannableStringBuilder builder) {
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("\n\n");
    }
}
