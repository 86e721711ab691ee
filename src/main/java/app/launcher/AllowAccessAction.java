package app.launcher;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The "allow notification access" button of the home-widget settings' notification summary page
 * (SettingsPageBuilder page 2, shown while the notification listener is not connected): opens the
 * system's notification access settings. Kind 8 is the only one built.
 */
public final class AllowAccessAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SurveyStepTwentyOne host;
    public final int kind;
    public DialogBuilder dialog;
    public View view;

    public AllowAccessAction(SurveyStepTwentyOne host, Continuation completion, int kind) {
        super(3, completion);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        AndroidCompat.startActivityOrShowError(intent, this.dialog.context, this.view);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        AllowAccessAction action = new AllowAccessAction(this.host, (Continuation) completion, this.kind);
        action.dialog = (DialogBuilder) dialog;
        action.view = (View) view;
        return action.invokeSuspend(Unit.INSTANCE);
    }
}
