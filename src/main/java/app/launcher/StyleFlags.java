package app.launcher;

/**
 * The analog clock's style: one int of flag bits (which parts of the face are drawn), stored
 * inline as that int by StyleSerializer.
 */
public final class StyleFlags {
    public final int flags;

    public StyleFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyleFlags && ((StyleFlags) other).flags == flags;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(flags);
    }

    @Override
    public String toString() {
        return "Style(flags=" + flags + ")";
    }
}
