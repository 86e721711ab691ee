package app.launcher;

/**
 * Kinds of session event reported to the sessions backend.
 */
public enum SessionEventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START
}
