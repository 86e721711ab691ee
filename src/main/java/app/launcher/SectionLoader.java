package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Each instance serves the role picked by the type code; target is cast to the class that role
 * expects. Type 20 (target a LauncherModel) is LauncherModel.loadSection: load runs a builder with
 * a fresh ResultCollector on the IO dispatcher under the model's lock, then hands the collected
 * changes to the model's listeners and returns what the builder returned.
 */
public final class SectionLoader {
    public final int type;
    public final Object target;

    public SectionLoader(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final Object load(int index, Function1 callback, Continuation continuation) {
        ResumableCall call;
        if (continuation instanceof ResumableCall && (((ResumableCall) continuation).label & Integer.MIN_VALUE) != 0) {
            call = (ResumableCall) continuation;
            call.label -= Integer.MIN_VALUE;
        } else {
            call = new ResumableCall(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object value;
        switch (call.label) {
            case 0: {
                ResultKt.throwOnFailure(call.result);
                LauncherModel model = (LauncherModel) this.target;
                ResultCollector collector = new ResultCollector(model);
                call.capturedValue = collector;
                call.savedState = index;
                call.label = 1;
                Function2 block = (scope, c) -> {
                    synchronized (model.lock) {
                        return callback.invoke(collector);
                    }
                };
                value = BuildersKt.withContext(Dispatchers.getIO(), block, call);
                if (value == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                value = call.result;
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ((ResultCollector) call.capturedValue).commit();
        return value;
    }
}
