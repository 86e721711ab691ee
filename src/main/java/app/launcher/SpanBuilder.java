package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * A SpannableStringBuilder together with the context its spans take resources from.
 */
public final class SpanBuilder {
    public final Context context;
    public final SpannableStringBuilder result = new SpannableStringBuilder();

    public SpanBuilder(Context context) {
        this.context = context;
    }

    public final SpanBuilder append(CharSequence text) {
        this.result.append(text);
        return this;
    }
}
