/*
 * Two-argument function object whose behavior is picked by caseId, fixed at construction, with the
 * receiver cast to the type each case expects. Case 0 and any unlisted id apply the receiver
 * function to the context, case 1 computes and caches a descriptor flag, and case 2 starts a
 * search coroutine.
 */
package app.launcher;

import android.content.Context;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class DispatchFunction3 extends Cancellable implements Function2 {
    public final int caseId;
    public DispatchFunction3(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind, int caseId) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1, Object uri) {
        switch (caseId) {
            case 0: {
                Context context = (Context) p1;
                Continuation continuation = (Continuation) uri;
                return ((Function1) this.receiver).invoke(context);
            }
            case 1: {
                SerialDescriptor descriptor = (SerialDescriptor) p1;
                // The cached and returned value is true only when element i is required yet its
                // own descriptor is nullable; a non-optional element of nullable type gives true.
                int i = ((Number) uri).intValue();
                ((ElementCache) this.receiver).cached = !descriptor.isElementOptional(i) && descriptor.getElementDescriptor(i).isNullable();
                return Boolean.valueOf(((ElementCache) this.receiver).cached);
            }
            case 2: {
                WidgetHolder request = (WidgetHolder) p1;
                String str = (String) uri;
                CoroutineScopeHolder2 rfsController = (CoroutineScopeHolder2) this.receiver;
                // Returns Unit at once without waiting for the launched coroutine.
                LaunchDefaults.launch$default(rfsController.scope, null, null, new ShowSearchCoroutine(rfsController, request, str, null, 12), 3, null);
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) p1;
                Continuation continuation = (Continuation) uri;
                return ((Function1) this.receiver).invoke(context);
            }
        }
    }
}
