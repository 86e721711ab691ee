package app.launcher;

/**
 * Wrapper around a single value. Built with a payload or an int, it keeps that value; built empty,
 * it is a mutable box whose value stays null until it is set. The reference itself may be null.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object payload) {
        this.value = payload;
    }

    public ValueHolder(int i) {
        this.value = i;
    }

    /** A holder of one kind (kind 29: the class loader the window extensions are looked up in) with its value. */
    public ValueHolder(int kind, Object payload) {
        this.value = payload;
    }
}
