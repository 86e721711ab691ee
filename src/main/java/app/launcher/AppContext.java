package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The application context as theme sources and loaders hand it on.
 */
public final class AppContext extends ContextWrapper {
    /** Background work of the app's models runs on the IO pool. */
    public final Executor executor = ExecutorsKt.asExecutor(Dispatchers.getIO());

    public AppContext(Context base) {
        super(base);
    }
}
