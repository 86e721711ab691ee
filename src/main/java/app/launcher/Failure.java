/*
 * A work result whose output data is always the empty Data. Equality and hashing depend only on
 * that data, so any two instances compare equal and hash alike.
 */
package app.launcher;

public final class Failure extends ResultBase {
    public final androidx.work.Data mOutputData;

    public Failure() {
        this.mOutputData = androidx.work.Data.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Failure.class == other.getClass()) {
            Failure that = (Failure) other;
            return this.mOutputData.equals(that.mOutputData);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: the hash is the class name's hash times 31, plus the hash of the empty data.
        int result = Failure.class.getName().hashCode();
        return 31 * result + this.mOutputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.mOutputData + "}";
    }
}
