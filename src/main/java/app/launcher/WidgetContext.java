package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context widget views are created in; it wraps the home screen's context.
 */
public final class WidgetContext extends ContextWrapper {
    public WidgetContext(Context base) {
        super(base);
    }
}
