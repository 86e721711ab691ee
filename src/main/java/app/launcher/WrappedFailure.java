/*
 * MessageHolder subclass that only hands the given MessageBase to its parent.
 */
package app.launcher;

public final class WrappedFailure extends MessageHolder {
    public WrappedFailure(MessageBase messageBase) {
        super(messageBase);
    }
}
