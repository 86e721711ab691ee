package app.launcher;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class SwitchCallback implements BoundsCallback {
    public final int mode;
    public final Object first, second;

    public SwitchCallback(final int mode, final Object first, final Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void update(final EdgeBounds handle, final boolean isSelect, final float t) {
        // Modes 0 and 1 unregister and resume or complete a waiting job; the default mode waits
        // for every pending callback.
        // (The default mode, constructed nowhere, is in SwitchCallbackOrphans.)
        switch (mode) {
            case 0: {
                final var bounds = (EdgeBounds) first;
                final var job = (CancellableContinuationImpl) second;
                bounds.removeListener(this);
                job.resumeWith(kotlin.Unit.INSTANCE);
                return;
            }
            case 1: {
                final var bounds = (EdgeBounds) first;
                final var job = (CancellableContinuationImpl) second;
                bounds.removeListener(this);
                job.resumeWith(kotlin.Unit.INSTANCE);
                return;
            }
        }
    }
}
