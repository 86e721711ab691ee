/*
 * Resumes a suspended NotificationPrefs.update: it stores the result it is given and sets the sign
 * bit of label to mark the call as a resumption, then calls update again with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SheetResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NotificationPrefs this$0;

    public SheetResumeContinuation(NotificationPrefs owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(this);
    }
}
