package app.launcher;

/**
 * A whole quotient and the leftover of a division (RelativeTimeFormatter.divide), with whether the
 * quotient was rounded up.
 */
public final class DivisionResult {
    public final int quotient;
    public final long remainder;
    public final boolean roundedUp;

    public DivisionResult(int quotient, long remainder, boolean roundedUp) {
        this.quotient = quotient;
        this.remainder = remainder;
        this.roundedUp = roundedUp;
    }
}
