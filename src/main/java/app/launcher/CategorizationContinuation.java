/*
 * Holds the saved state of a suspended categorize call on the helper: the label, the resumed
 * result and locals kept across suspensions. Resuming stores the result, sets the label's high bit
 * and calls categorize again.
 */
package app.launcher;

import dralalio.launcher.categorization.CategorizationHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CategorizationContinuation extends ContinuationImpl {
    public final CategorizationHelper owner;

    public int label;
    public Object result;
    public ReminderRepository state;

    public String name;

    public CategorizationContinuation(CategorizationHelper categorizationHelper, Continuation continuationBase) {
        super(continuationBase);
        this.owner = categorizationHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption; categorize is re-entered with null as its
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.categorize(null, this);
    }
}
