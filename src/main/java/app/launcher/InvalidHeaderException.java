package app.launcher;

/**
 * Thrown when a header's marker bits show it is not valid.
 */
public final class InvalidHeaderException extends Exception {
    public InvalidHeaderException() {
        super("Invalid header");
    }
}
