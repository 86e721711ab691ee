/*
 * Identity that wraps a single string. Equality, hashing and the text form all derive from that
 * string.
 */
package app.launcher;

public final class UserIdentifier extends Identity {
    public final String identifier;

    public UserIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Identity) {
            return this.identifier.equals(((UserIdentifier) o).identifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal identifiers give equal hashes: two wrappers of the same string both yield that
        // string's hash XOR 1000003.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return MessageBuilder.appendBoth(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
