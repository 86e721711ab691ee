package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog item's listener (kind 1) that opens a web page in the dialog's context. (A link span's
 * OpenUrlAction(8, context, url) is DispatchFunction's kind 8.)
 */
public final class OpenUrlAction implements Function1 {
    public final int kind;
    public final String url;

    public OpenUrlAction(String url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke(Object dialog) {
        ByteArrayFormatter.openUrl(((DialogBuilder) dialog).context, this.url);
        return Unit.INSTANCE;
    }
}
