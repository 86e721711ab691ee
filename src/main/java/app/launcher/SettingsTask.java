package app.launcher;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

/**
 * The battery dialog's switch of the home-widget settings (LauncherPrefsBuilder mode 1): stores
 * whether the battery is shown. Variant 5 of the settings-switch lambdas, moved word for word from
 * SuspendTaskOrphans.
 */
public final class SettingsTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int variant;
    public final Object target;
    /** Received through invoke's second argument. */
    public boolean flag;

    public SettingsTask(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = Unit.INSTANCE;
        Object obj3 = this.target;
        boolean z4 = this.flag;
        ResultKt.throwOnFailure(obj);
        CoreUtils.putBooleanPref(((SurveyStepTwentyOne) obj3).preferences, "dralalio.launcher.key.SHOW_BATTERY", z4);
        return obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean value = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        SettingsTask task = new SettingsTask((SurveyStepTwentyOne) target, continuation, 5);
        task.flag = value;
        Unit result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }
}
