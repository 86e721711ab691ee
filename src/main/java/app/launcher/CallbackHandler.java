package app.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the given looper; kind tells which callbacks it carries.
 */
public class CallbackHandler extends Handler {
    public final int kind;

    public CallbackHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
