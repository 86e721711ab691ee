package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
    public final SpanClickHandler handler;

    public LinkClickSpan(SpanClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Delegates every click to the handler; the span keeps no state of its own.
        handler.onSpanClick(view);
    }
}
