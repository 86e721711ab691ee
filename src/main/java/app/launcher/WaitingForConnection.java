/*
 * Value object for a waiting-for-connection state with one boolean. Equality, hashing and the text
 * form all depend on that flag alone.
 */
package app.launcher;

public final class WaitingForConnection extends Action2 {
    public final boolean hasNetworkCapableConnection;

    public WaitingForConnection(boolean hasNetworkCapableConnection) {
        this.hasNetworkCapableConnection = hasNetworkCapableConnection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitingForConnection)) {
            return false;
        }
        return this.hasNetworkCapableConnection == ((WaitingForConnection) obj).hasNetworkCapableConnection;
    }

    @Override
    public final int hashCode() {
        // These are the same values Boolean.hashCode gives for true and false.
        return this.hasNetworkCapableConnection ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "WaitingForConnection(hasNetworkCapableConnection=" + this.hasNetworkCapableConnection + ")";
    }
}
