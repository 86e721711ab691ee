/*
 * Packs six suspend-lambda bodies into one class, with caseIndex choosing the body. invoke takes
 * the completion continuation as its argument. Case 0 reads every value in EntryStore.entriesByKey
 * and returns them as a list. The other cases only check the incoming result and yield null.
 */
package app.launcher;

import java.util.Collection;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SwitchSuspendLambda extends ActionContext implements Function1<Object, Object> {
    /**
     * Values 0 to 4 select their own case. Any other value, negative or above 4, falls to the
     * default branch.
     */
    public final int caseIndex;

    public SwitchSuspendLambda(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        Continuation completion = (Continuation) obj;
        switch (index) {
            case 0:
                // Case 0 runs its body at once on a fresh instance, passing Unit as the prior
                // result, so the caller gets the list directly.
                return new SwitchSuspendLambda(1, 0, completion).invokeSuspend(Unit.INSTANCE);
            case 1:
                new SwitchSuspendLambda(1, 1, completion);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
            case 2:
                new SwitchSuspendLambda(1, 2, completion);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
            case 3:
                new SwitchSuspendLambda(1, 3, completion);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
            case 4:
                new SwitchSuspendLambda(1, 4, completion);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
            default:
                new SwitchSuspendLambda(1, 5, completion);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // throwOnFailure rethrows when obj holds a failed Result. Otherwise execution
                // carries on.
                ResultKt.throwOnFailure(obj);
                Collection elements = EntryStore.entriesByKey.values();
                // toList copies the values into a new list, so later changes to the map do not
                // show in the returned list.
                return CollectionsKt.toList(elements);
            case 1:
                ResultKt.throwOnFailure(obj);
                return null;
            case 2:
                ResultKt.throwOnFailure(obj);
                return null;
            case 3:
                ResultKt.throwOnFailure(obj);
                return null;
            case 4:
                ResultKt.throwOnFailure(obj);
                return null;
            // Same failure check as cases 1 to 4, then null.
            default:
                ResultKt.throwOnFailure(obj);
                return null;
        }
    }
}
