/*
 * Immutable holder that carries five collaborators together: analytics, cache store, launcher
 * repository, error-handler host and support mailer.
 */
package app.launcher;

public final class ServiceBundle {
    /**
     * dataSource holds the Analytics instance; below, listener holds the ErrorHandlerHost and
     * handler the SupportMailer.
     */
    public final Analytics dataSource;
    public final CacheStore cacheStore;
    public final LauncherRepository launcherRepository;
    public final ErrorHandlerHost listener;
    public final SupportMailer handler;

    public ServiceBundle(Analytics analytics, CacheStore cacheStore, LauncherRepository launcherRepository,
                         ErrorHandlerHost errorHandlerHost, SupportMailer supportMailer) {
        this.dataSource = analytics;
        this.cacheStore = cacheStore;
        this.launcherRepository = launcherRepository;
        this.listener = errorHandlerHost;
        this.handler = supportMailer;
    }
}
