package app.launcher;

/** Reply codes of the binder proxies' transactions; DEFAULT is a reply read with no special meaning. */
public final class ReplyCodes {
    public static final int DEFAULT = 0;

    private ReplyCodes() {
    }
}
