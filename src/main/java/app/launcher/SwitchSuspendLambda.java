package app.launcher;

import java.util.Collection;

/**
 * A single suspend block class whose behaviour depends on caseIndex. Only case 0 produces a value.
 */
public final class SwitchSuspendLambda extends ActionContext implements SuspendBlock {
    public final int caseIndex;

    public SwitchSuspendLambda(int arity, int caseIndex, CoroutineContinuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    /**
     * Case 0 runs at once and returns its result. Every other case builds an instance it never
     * uses and returns null.
     */
    @Override
    public final Object create(Object obj) {
        int index = this.caseIndex;
        CoroutineContinuation completion = (CoroutineContinuation) obj;
        switch (index) {
            case 0:
                return new SwitchSuspendLambda(1, 0, completion).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                new SwitchSuspendLambda(1, 1, completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
            case 2:
                new SwitchSuspendLambda(1, 2, completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
            case 3:
                new SwitchSuspendLambda(1, 3, completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
            case 4:
                new SwitchSuspendLambda(1, 4, completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
            default:
                new SwitchSuspendLambda(1, 5, completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every case first rethrows the failure carried by a failed resume result.
        switch (this.caseIndex) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                // Returns a snapshot list of every entry in EntryStore at the moment of the call.
                Collection elements = EntryStore.entriesByKey.values();
                ListUtils listUtils = Dimensions.listUtils;
                return CollectionHelpers.toList(elements);
            case 1:
                ResultChecks.throwOnFailure(obj);
                return null;
            case 2:
                ResultChecks.throwOnFailure(obj);
                return null;
            case 3:
                ResultChecks.throwOnFailure(obj);
                return null;
            case 4:
                ResultChecks.throwOnFailure(obj);
                return null;
            default:
                ResultChecks.throwOnFailure(obj);
                return null;
        }
    }
}
