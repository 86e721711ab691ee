/*
 * Holds a mutable label with start and end millisecond times, without any validation.
 */
package app.launcher;

public final class TimedLabel {

    public long startMs;
    public long endMs;
    public String label;

}
