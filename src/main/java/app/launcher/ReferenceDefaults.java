package app.launcher;

/**
 * Defaults of member references: the marker of a reference with no bound receiver.
 */
public final class ReferenceDefaults {
    public static final Object noReceiver = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private ReferenceDefaults() {
    }
}
