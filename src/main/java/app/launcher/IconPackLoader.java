package app.launcher;

/**
 * What the feature sheets of the settings need: the host that shows them and the logger that
 * plays their preview videos.
 */
public final class IconPackLoader {
    public final BreakerHost host;
    public final BreakerLogger logger;

    public IconPackLoader(BreakerHost host, BreakerLogger logger) {
        this.host = host;
        this.logger = logger;
    }
}
