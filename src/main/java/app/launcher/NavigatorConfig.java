package app.launcher;

/**
 * What a navigator's session is named by (the start creates the session with it).
 */
public abstract class NavigatorConfig {
    public final String sessionKey;

    protected NavigatorConfig(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
