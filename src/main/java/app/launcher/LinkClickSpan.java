/*
 * Clickable text span that passes the clicked View to the function given at construction and
 * ignores what the function returns.
 */
package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LinkClickSpan extends ClickableSpan {
    public final Function1 handler;

    public LinkClickSpan(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.invoke(view);
    }
}
