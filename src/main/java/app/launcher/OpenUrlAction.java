package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens a web page: kind 1 is a dialog item's listener and opens it in the dialog's context,
 * kind 8 a link span's, which keeps the context it was built with.
 */
public final class OpenUrlAction implements Function1 {
    public final int kind;
    public final Context context;
    public final String url;

    public OpenUrlAction(String url, int kind) {
        this(kind, null, url);
    }

    public OpenUrlAction(int kind, Context context, String url) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object invoke(Object arg) {
        Context context = this.kind == 1 ? ((DialogBuilder) arg).context : this.context;
        ByteArrayFormatter.openUrl(context, this.url);
        return Unit.INSTANCE;
    }
}
