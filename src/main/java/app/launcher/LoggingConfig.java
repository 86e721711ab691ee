/*
 * Immutable pair of an enabled flag and an int level. DISABLED is the shared instance that is off
 * at level 0.
 */
package app.launcher;

public final class LoggingConfig {
    public static final LoggingConfig DISABLED = new LoggingConfig(false, 0);
    public final boolean enabled;
    public final int level;

    /**
     * Sets the same fields as the other constructor, with the arguments in reverse order.
     */
    public LoggingConfig(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    public LoggingConfig(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }
}
