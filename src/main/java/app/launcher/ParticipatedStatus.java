/*
 * A shared NoTouchCallback status built with the values 0 and 3 and printed as Participated. Every
 * ParticipatedStatus instance compares equal to every other one, and all of them share one fixed
 * hash code.
 */
package app.launcher;

public final class ParticipatedStatus extends NoTouchCallback {
    public static final ParticipatedStatus PARTICIPATED = new ParticipatedStatus(0, 3);

    public ParticipatedStatus(int i, int i1) {
        super(i, i1);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || object instanceof ParticipatedStatus;
    }

    @Override
    public final int hashCode() {
        return -1222431282;
    }

    @Override
    public final String toString() {
        return "Participated";
    }
}
