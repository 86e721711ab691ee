package app.launcher;

/**
 * What the look page's theme colour row works with: the host that shows the colour picker and the
 * theme state the picker edits (LookItemListener).
 */
public final class DarkTextProvider {
    public final BreakerHost host;
    public final Navigator themeState;

    public DarkTextProvider(BreakerHost host, Navigator themeState) {
        this.host = host;
        this.themeState = themeState;
    }
}
