package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Owner of a two-argument suspend call that {@link ResumableCall2} re-enters: a call with a
 * continuation whose label has the sign bit set resumes from that continuation's saved label
 * instead of starting over.
 */
public interface ResumableOwner {
    /** Runs (or resumes) the call; returns its result or the coroutine suspension marker. */
    Object resume(Object first, Object second, Continuation continuation);
}
