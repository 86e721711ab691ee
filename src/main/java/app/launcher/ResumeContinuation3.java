/*
 * Continuation used by ThemePreviewViewHolder.loadSignature: when resumed it stores the result,
 * flags its state and calls loadSignature again with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;

    public int state;

    public final ThemePreviewViewHolder this$0;

    public ResumeContinuation3(ThemePreviewViewHolder themePreviewViewHolder, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = themePreviewViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return ThemePreviewViewHolder.loadSignature(this.this$0, null, this);
    }
}
