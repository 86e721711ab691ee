/*
 * Holds one AppConfig in a public final field, set once.
 */
package app.launcher;

public final class ConfigWrapper {
    public final AppConfig config;

    public ConfigWrapper(AppConfig config) {
        this.config = config;
    }

}
