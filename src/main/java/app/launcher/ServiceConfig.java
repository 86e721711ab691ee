/*
 * Immutable record of nine settings for a service entry: seven strings, a ServiceMode and an int
 * priority. All are set once in the constructor.
 */
package app.launcher;

public final class ServiceConfig {
    public final String description;
    public final String label;
    public final String key;
    public final String value;
    public final String token;
    public final String name;
    public final String packageName;
    public final ServiceMode mode;
    public final int priority;

    /**
     * The parameter order differs from the field order, so callers must follow this list, not the
     * field declarations: name, label, description, value, mode, packageName, key, token,
     * priority.
     */
    public ServiceConfig(
            String name, String label, String description,
            String value, ServiceMode mode,
            String packageName, String key,
            String token, int priority
    ) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.packageName = packageName;
        this.mode = mode;
        this.priority = priority;
        this.token = token;
        this.key = key;
        this.value = value;
    }
}
