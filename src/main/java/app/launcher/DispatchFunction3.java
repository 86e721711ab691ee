package app.launcher;

import android.content.Context;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DispatchFunction3 extends Cancellable implements SuspendFunction2 {
    public final int caseId;
    public DispatchFunction3(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind, int caseId) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1, Object uri) {
        // caseId fixes how target and both arguments are cast; a mismatched target type fails with
        // ClassCastException.
        switch (caseId) {
            case 0: {
                Context context = (Context) p1;
                Continuation continuation = (Continuation) uri;
                return ((Action3) this.target).apply(context);
            }
            case 1: {
                SerialDescriptor descriptor = (SerialDescriptor) p1;
                int i = ((Number) uri).intValue();
                ((ElementCache) this.target).cached = !descriptor.isElementOptional(i) && descriptor.getElementDescriptor(i).isNullable();
                return Boolean.valueOf(((ElementCache) this.target).cached);
            }
            case 2: {
                WidgetHolder request = (WidgetHolder) p1;
                String str = (String) uri;
                CoroutineScopeHolder2 rfsController = (CoroutineScopeHolder2) this.target;
                // The search runs in the controller's scope without being awaited, so Unit returns
                // at once.
                CoroutineLauncher.launch(rfsController.scope, null, 0, new ShowSearchCoroutine(rfsController, request, str, null, 12), 3);
                return Unit.INSTANCE;
            }
            // Any unlisted caseId behaves exactly like case 0.
            default: {
                Context context = (Context) p1;
                Continuation continuation = (Continuation) uri;
                return ((Action3) this.target).apply(context);
            }
        }
    }
}
