package app.launcher;

import java.util.List;
import kotlin.jvm.internal.Ref;

/**
 * Walks a text code point by code point and records where a new word part begins inside a run of
 * letters and digits: a capital after a small letter ("camelCase" breaks before "C") and a change
 * between letters and digits ("abc123" breaks before "1"). previousKind and previousOffset carry
 * the state from one code point to the next.
 */
public final class CodePointScanner {
    private static final Integer OTHER = 0;
    private static final Integer LOWER = 1;
    private static final Integer UPPER = 2;
    private static final Integer DIGIT = 3;

    public final Ref.ObjectRef previousKind;
    public final Ref.ObjectRef previousOffset;
    public final List breaks;
    public final int kind;

    public CodePointScanner(Ref.ObjectRef previousKind, Ref.ObjectRef previousOffset, List breaks, int kind) {
        this.previousKind = previousKind;
        this.previousOffset = previousOffset;
        this.breaks = breaks;
        this.kind = kind;
    }

    public void accept(int offset, int codePoint) {
        Integer current = Character.isDigit(codePoint) ? DIGIT
                : Character.isUpperCase(codePoint) ? UPPER
                : Character.isLetter(codePoint) ? LOWER : OTHER;
        Integer previous = (Integer) previousKind.element;
        if (previous != null && previousOffset.element != null) {
            boolean camel = previous.equals(LOWER) && current.equals(UPPER);
            boolean digitChange = !previous.equals(OTHER) && !current.equals(OTHER)
                    && (previous.equals(DIGIT) != current.equals(DIGIT));
            if (camel || digitChange) {
                breaks.add(offset);
            }
        }
        previousKind.element = current;
        previousOffset.element = offset;
    }
}
