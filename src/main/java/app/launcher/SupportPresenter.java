package app.launcher;

/**
 * Built only by the app's Koin definitions (ProviderFactory default branch): keeps the dependencies they
 * resolve for it.
 */
public final class SupportPresenter {
    public final BreakerHost breakerHost;
    public final SupportMailer supportMailer;
    public final ProfileSettings profileSettings;
    public final Defaults defaults;

    public SupportPresenter(BreakerHost breakerHost, SupportMailer supportMailer, ProfileSettings profileSettings, Defaults defaults) {
        this.breakerHost = breakerHost;
        this.supportMailer = supportMailer;
        this.profileSettings = profileSettings;
        this.defaults = defaults;
    }
}
