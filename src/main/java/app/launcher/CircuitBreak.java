package app.launcher;

import android.content.Context;

/** The context a SpanSizeHelper's broadcast receiver is registered on. */
public final class CircuitBreak {
    public final Context context;

    public CircuitBreak(Context context) {
        this.context = context;
    }
}
