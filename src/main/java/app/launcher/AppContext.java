package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context as theme sources and loaders hand it on.
 */
public final class AppContext extends ContextWrapper {
    public AppContext(Context base) {
        super(base);
    }
}
