/*
 * Contract for a logger that can be switched off and records messages or events.
 */
package app.launcher;

public interface EventLogger {
    boolean isEnabled();

    void log(String msg);

    void logEvent(LogEvent... events);
}
