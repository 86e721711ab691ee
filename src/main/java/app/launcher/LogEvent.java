package app.launcher;

import java.util.List;

/**
 * One log source's entry in the transport's client metrics: the source's name and the events it
 * dropped (LogEventEncoder writes both fields).
 */
public final class LogEvent {
    public final String logSource;
    public final List logEventDropped;

    public LogEvent(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
