/*
 * Fixed-behaviour Continuation singletons chosen by kind. Kind 0 rejects resumption and context
 * access with IllegalStateException. Any other kind discards results and reports an empty
 * coroutine context.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationMarker implements Continuation {
    public final int kind;

    /**
     * Kind 0 marker: any use as a live continuation throws, and toString returns the same message
     * as the exception.
     */
    public static final ContinuationMarker ALREADY_COMPLETE = new ContinuationMarker(0);
    /**
     * Every kind other than 0 behaves like this one: resumeWith drops the result, and toString
     * falls back to Object's form.
     */
    public static final ContinuationMarker IGNORE = new ContinuationMarker(1);

    public ContinuationMarker(int kind) {
        this.kind = kind;
    }

    private void ignore(Object result) {
    }

    @Override
    public final void resumeWith(Object result) {
        switch (kind) {
            case 0 -> throw new IllegalStateException("This continuation is already complete");
            default -> {
            }
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return switch (kind) {
            case 0 -> throw new IllegalStateException("This continuation is already complete");
            default -> EmptyCoroutineContext.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return switch (kind) {
            case 0 -> "This continuation is already complete";
            default -> super.toString();
        };
    }
}
