package app.launcher;

/**
 * A source of int values read one after another; {@link #endMarker} is the value that marks the
 * end of the values and {@link #getCursor} the current read position.
 */
public interface ValueSource {
    int getCursor();

    int readNibble();

    int endMarker();
}
