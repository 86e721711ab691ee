package app.launcher;

/**
 * Gives the message that describes a failure.
 */
public interface MessageSource {
    Object getMessage();
}
