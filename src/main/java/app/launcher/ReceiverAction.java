package app.launcher;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

/**
 * The switch of an app options dialog that makes the floating button use the launcher's own icon
 * (SettingsDialogAction 1): stores the chosen icon type. Variant 1 of the settings-switch lambdas,
 * moved word for word from SuspendTaskOrphans.
 */
public final class ReceiverAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int variant;
    public final Object target;
    /** Received through invoke's second argument. */
    public boolean flag;

    public ReceiverAction(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i2 = 1;
        Object obj2 = Unit.INSTANCE;
        Object obj3 = this.target;
        boolean z = this.flag;
        ResultKt.throwOnFailure(obj);
        SharedPreferences.Editor editor = ((AppOptionsBuilder) obj3).preferences.edit();
        String pref = "dralalio.launcher.key.FAB_ICON_TYPE";
        // The stored icon type is 2 when the flag is true and 1 otherwise.
        if (z) {
            i2 = 2;
        }
        editor.putInt(pref, i2);
        editor.apply();
        return obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws if obj2 is null or not a Boolean.
        boolean value = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        ReceiverAction task = new ReceiverAction((AppOptionsBuilder) target, continuation, 1);
        task.flag = value;
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }
}
