package app.launcher;

/**
 * An identifier kept as a string, whether it came in as a number or as text.
 */
public final class IdKey {
    public final String id;

    public IdKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdKey && this.id.equals(((IdKey) other).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}
