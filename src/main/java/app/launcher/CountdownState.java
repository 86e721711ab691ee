package app.launcher;

/** A mutable int shared by the steps of a loop, e.g. the day of the year last shown. */
public final class CountdownState {
    public int value;
}
