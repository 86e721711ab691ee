package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * What a run of digits in a date-time format must hold: one length per field read from it (null
 * for a field that takes whatever digits remain), and whether the run may be longer than the sum.
 */
public final class DigitsRequirement {
    public final int minLength;
    public final boolean isFlexible;
    public final List<Integer> fieldLengths;

    public DigitsRequirement(int minLength, boolean isFlexible, List<Integer> fieldLengths) {
        this.minLength = minLength;
        this.isFlexible = isFlexible;
        this.fieldLengths = fieldLengths;
    }

    /** E.g. "a number with exactly 4 digits: [2 digits, 2 digits]". */
    public String describe() {
        List<String> lengths = new ArrayList<>();
        for (Integer length : fieldLengths) {
            lengths.add(length == null ? "at least one digit" : length + " digits");
        }
        return (isFlexible ? "a number with at least " : "a number with exactly ") + minLength + " digits: " + lengths;
    }
}
