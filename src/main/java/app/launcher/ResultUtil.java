package app.launcher;

/** Reads the error out of an outcome carried as a value. */
public final class ResultUtil {
    private ResultUtil() {
    }

    /** The error of a failed outcome (a FailureBox, a ResultFailure or Kotlin's Result failure); null for a value. */
    public static Throwable exceptionOf(Object outcome) {
        if (outcome instanceof FailureBox) {
            return ((FailureBox) outcome).exception;
        }
        if (outcome instanceof ResultFailure) {
            return ((ResultFailure) outcome).exception;
        }
        if (outcome instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) outcome).exception;
        }
        return null;
    }
}
