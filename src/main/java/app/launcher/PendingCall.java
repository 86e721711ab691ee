package app.launcher;

/**
 * One call sent to the messaging service, keyed in the pending-call registry until its future
 * finishes.
 */
public final class PendingCall {
    public final String id;

    public PendingCall(String id) {
        this.id = id;
    }
}
