package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog item's listener (kind 1) that opens a web page in the dialog's context; kind 8, a link
 * span's handler (given the view), opens it in the given context (as DispatchFunction's kind 8).
 */
public final class OpenUrlAction implements Function1 {
    public final int kind;
    public final String url;
    public final Context context;

    public OpenUrlAction(String url, int kind) {
        this.kind = kind;
        this.url = url;
        this.context = null;
    }

    public OpenUrlAction(int kind, Context context, String url) {
        this.kind = kind;
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke(Object dialog) {
        ByteArrayFormatter.openUrl(this.kind == 8 ? this.context : ((DialogBuilder) dialog).context, this.url);
        return Unit.INSTANCE;
    }
}
