package app.launcher;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The crash reporter's user metadata of one session: the user value waiting to be written (marked
 * while it differs from what the store holds), the session it belongs to and the store that writes
 * it (TaskRunnable kind 16 writes it).
 */
public final class SessionMetadata {
    public final String sessionId;
    public final MetadataStore store;
    public final AtomicMarkableReference<String> pendingValue = new AtomicMarkableReference<>(null, false);

    public SessionMetadata(String sessionId, MetadataStore store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
