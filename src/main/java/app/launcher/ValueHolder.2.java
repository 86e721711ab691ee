package app.launcher;

/**
 * Holds one int that never changes after construction.
 */
public final class ValueHolder {
    public final int value;

    public ValueHolder(int i) {
        this.value = i;
    }
}
