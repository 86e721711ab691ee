package app.launcher;

/**
 * Immutable wrapper around a single payload; the reference itself may be null.
 */
public final class ValueHolder {
    public final Payload value;

    public ValueHolder(Payload payload) {
        this.value = payload;
    }
}
