/*
 * Contract for mapping a stack trace to a filtered array.
 */
package app.launcher;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
