package app.launcher;

/**
 * Companion of the action constants.
 */
public final class ConstantsHolder {
    public static final ConstantsHolder INSTANCE = new ConstantsHolder();

    private ConstantsHolder() {
    }
}
