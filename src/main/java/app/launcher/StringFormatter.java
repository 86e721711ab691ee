package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers the shrinker gathered under one name: filling a string resource's %n$s
 * placeholders with styled texts, putting a replacement in place of a number in a formatted
 * text, and the non-negative check of a size argument.
 */
public final class StringFormatter {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(\\d+)\\$s");

    private StringFormatter() {
    }

    /**
     * The resource text with each %n$s replaced by the n-th argument, styled by its style code:
     * 1 plain, 2 code (monospace), 3 italic, 4 and 5 link, 6 bold.
     */
    public static CharSequence format(Context context, int resId, FormatArg... args) {
        String template = context.getString(resId);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = PLACEHOLDER.matcher(template);
        int last = 0;
        while (matcher.find()) {
            builder.append(template, last, matcher.start());
            int index = Integer.parseInt(matcher.group(1)) - 1;
            if (index >= 0 && index < args.length) {
                FormatArg arg = args[index];
                int start = builder.length();
                builder.append(arg.text);
                Object span = spanFor(arg);
                if (span != null) {
                    builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                builder.append(matcher.group());
            }
            last = matcher.end();
        }
        builder.append(template, last, template.length());
        return builder;
    }

    private static Object spanFor(FormatArg arg) {
        switch (arg.style) {
            case 2:
                return new TypefaceSpan("monospace");
            case 3:
                return new StyleSpan(Typeface.ITALIC);
            case 4:
            case 5:
                return new URLSpan(arg.text.toString());
            case 6:
                return new StyleSpan(Typeface.BOLD);
            default:
                return null;
        }
    }

    /** The text with value replaced by replacement (e.g. "in 5 min" with "~5" for "5"). */
    public static String format(String text, String value, String replacement) {
        return text.replace(value, replacement);
    }

    /** Fails when a size argument such as a capacity is negative. */
    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
