package app.launcher;

/**
 * A logger: each level takes a format string and its arguments.
 */
public abstract class LoggerBase {
    public abstract void verbose(String fmt, Object... args);

    public abstract void debug(String fmt, Object... args);

    public abstract void info(String fmt, Object... args);

    public abstract void warn(String fmt, Object... args);

    public abstract void error(Exception ex, String fmt, Object... args);

    public abstract void check(String name, int result, String fmt);
}
