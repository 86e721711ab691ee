package app.launcher;

/**
 * The messaging event wrapper that is logged: it holds the client event.
 */
public final class ClassAdapterB {
    public final Object messagingClientEvent;

    public ClassAdapterB(Object messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }
}
