package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Owner of the one-argument suspend calls that {@link ResumableCall3} and {@link ChainedCall}
 * re-enter: a continuation whose label has the sign bit set resumes from its saved label.
 */
public interface CallOwner {
    /** The call {@link ResumableCall3} resumes; returns its result or the suspension marker. */
    Object resume(Object argument, Continuation continuation);

    /** The call {@link ChainedCall} resumes; returns its result or the suspension marker. */
    Object process(Object argument, Continuation continuation);
}
