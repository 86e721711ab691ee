package app.launcher;

import kotlin.Result;

/**
 * Reads a lookup's answer given in kotlin.Result's inline form (common.Lookup): the value found, or a
 * Result.Failure holding the error.
 */
public final class LookupAnswer {
    private LookupAnswer() {
    }

    /** The error the answer holds, or null when the answer is a value. */
    public static Throwable errorOf(Object answer) {
        return answer instanceof Result.Failure ? ((Result.Failure) answer).exception : null;
    }
}
