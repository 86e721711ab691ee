package app.launcher;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A coroutine waiting on a bottom sheet: kind 0 waits in the sheet's showCallbacks until it is
 * shown, kind 1 in its hideCallbacks until it is removed. resume() takes the waiter off its list
 * (the sheet walks the list from the end) and resumes it.
 */
public final class ShowJob {
    public final BottomSheetDialogBase sheet;
    public final CancellableContinuation continuation;
    public final int kind;

    public ShowJob(BottomSheetDialogBase sheet, CancellableContinuation continuation, int kind) {
        this.sheet = sheet;
        this.continuation = continuation;
        this.kind = kind;
    }

    public void resume() {
        (this.kind == 0 ? this.sheet.showCallbacks : this.sheet.hideCallbacks).remove(this);
        this.continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
