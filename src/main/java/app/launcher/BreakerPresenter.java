package app.launcher;

/**
 * Built only by the app's Koin definitions (ProviderFactory case 10): keeps the BreakerHost they
 * resolve for it.
 */
public final class BreakerPresenter {
    public final BreakerHost breakerHost;

    public BreakerPresenter(BreakerHost breakerHost) {
        this.breakerHost = breakerHost;
    }
}
