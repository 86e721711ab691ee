package app.launcher;

/**
 * What an app item built straight from a package's application info needs: the item
 * dependencies and the item flags to give it.
 */
public final class ProfileInfo {
    public final AppInfoBuilder resolver;
    public final int flags;

    public ProfileInfo(AppInfoBuilder resolver, int flags) {
        this.resolver = resolver;
        this.flags = flags;
    }
}
