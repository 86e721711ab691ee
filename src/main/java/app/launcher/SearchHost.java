package app.launcher;

import android.content.Context;

/**
 * The search screen as the handlers of its results see it: the context they open a result in.
 */
public class SearchHost {
    public final Context context;

    public SearchHost(Context context) {
        this.context = context;
    }
}
