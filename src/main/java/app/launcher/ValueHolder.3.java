package app.launcher;

/**
 * Mutable box for one Payload; value stays null until it is set.
 */
public final class ValueHolder {

    public Payload value;
}
