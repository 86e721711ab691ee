/*
 * Child-job handler whose kind selects how an error is classified: kind 0 counts a
 * ChildCancelledException, or anything checkParent accepts, as a child cancellation, and every
 * other kind counts nothing.
 */
package app.launcher;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancelHandler extends ChildJobHandler {
    public final int kind;

    public ChildCancelHandler(JobRef jobRef, ResumeHandle resumeHandle, int i) {
        super(resumeHandle, jobRef);
        this.kind = i;
    }

    @Override
    public final boolean isChildCancellation(Throwable th) {
        switch (this.kind) {
            case 0:
                if (th instanceof ChildCancelledException) {
                    return true;
                }
                return checkParent(th);
            default:
                return false;
        }
    }
}
