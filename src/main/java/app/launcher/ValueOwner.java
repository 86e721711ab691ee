package app.launcher;

/**
 * The pair of values a ValueCallable hands out wrapped in a ValueHolder: the first for kind 0, the
 * second for any other kind.
 */
public final class ValueOwner {
    public final Object first;
    public final Object second;

    public ValueOwner(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
