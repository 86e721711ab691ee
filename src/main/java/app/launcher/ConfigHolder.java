/*
 * Holds one AppConfig in a public final field set at construction.
 */
package app.launcher;

public final class ConfigHolder {
    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        this.config = config;
    }
}
