/*
 * Chooses, once during class initialization, the dispatcher held in main. If the
 * "kotlinx.coroutines.main.delay" property is unset, unreadable or not "true", main is the
 * MissingMainDispatcher placeholder. Otherwise it is the loader's dispatcher, with the placeholder
 * as a fallback when that is null.
 */
package app.launcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatchers {
    public static final MainDispatcher main;

    static {
        String property;
        MainDispatcher missingMainDispatcher;
        // the unused reads below also make sure the owning classes are initialized
        int i = Versions.major;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            property = null;
        }
        // Boolean.parseBoolean ignores case, so "TRUE" selects the loader path and "yes" does not.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            missingMainDispatcher = MissingMainDispatcher.instance;
        } else {
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            LoadedMainDispatcher loadedDispatcher = MainDispatcherLoader.loader;
            missingMainDispatcher = loadedDispatcher;
            LoadedMainDispatcher parent = loadedDispatcher.parent;
            if (missingMainDispatcher == null) {
                missingMainDispatcher = MissingMainDispatcher.instance;
            }
        }
        main = missingMainDispatcher;
    }
}
