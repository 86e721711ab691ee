package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The continuation a suspending step of the player card (MediaHsiItem.showArtwork) resumes. */
public interface Resumable extends Continuation<Object> {
    /** The given continuation as a Resumable. */
    static Resumable of(Continuation<Object> continuation) {
        return new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
