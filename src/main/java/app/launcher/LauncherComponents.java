/*
 * Immutable holder that bundles the launcher's shared collaborators (handler dependencies, API
 * caller, cache, widget resolver, event dispatcher, sign-out action and a coroutine scope). Code
 * can then pass one object instead of seven. The fields are public and final and are set only by
 * the constructor.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;

public final class LauncherComponents {

    public final HandlerDeps host;

    public final ApiCaller resolver;

    public final CacheStore cache;

    public final WidgetResolver storage;

    public final EventDispatcher executor;

    public final SignOutAction logger;

    public final CoroutineScope settings;

    /**
     * Each argument is stored exactly as given, with no null checks or copying.
     */
    public LauncherComponents(HandlerDeps host, ApiCaller resolver,
                               CacheStore cache, WidgetResolver storage,
                               EventDispatcher executor, SignOutAction logger,
                               CoroutineScope settings) {
        this.host     = host;
        this.resolver = resolver;
        this.cache    = cache;
        this.storage  = storage;
        this.executor = executor;
        this.logger   = logger;
        this.settings = settings;
    }
}
