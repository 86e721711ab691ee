/*
 * Turns a View callback into opening a link: invoke, called as a Kotlin one-argument function,
 * picks a string from the stored ActionInfo by kind and passes it with the stored Context to
 * ByteArrayFormatter.openUrl.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import kotlin.Unit;

public final class ContextAction implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Context context;
    public final ActionInfo listener;

    public ContextAction(Context context, ActionInfo listener, LazyValueFactory factory, int kind) {
        this.kind = kind;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        View view = (View) obj;
        // Kind 0 opens listener.text; every other value, negatives included, falls to default and
        // opens listener.content.
        switch (kind) {
            case 0:
                String text = this.listener.text;
                ByteArrayFormatter.openUrl(this.context, text);
                break;
            default:
                text = this.listener.content;
                ByteArrayFormatter.openUrl(this.context, text);
                break;
        }
        // Returning Unit.INSTANCE meets the Function1 contract for a Kotlin lambda that returns
        // Unit.
        return Unit.INSTANCE;
    }
}
