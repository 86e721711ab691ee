package app.launcher;

/**
 * The one value a preference flow emits when its key is rejected (AbstractPrefsListener.getPreference):
 * stands for "no preference value" without using null.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "EmptyResult";
    }
}
