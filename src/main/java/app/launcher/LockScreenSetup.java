package app.launcher;

import android.content.Intent;
import android.provider.Settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The lock-screen action switch of the features page was turned on (ToggleHandler starts it;
 * variant 2 from the grouped page, 1 from the plain one). Without a root shell the screen is locked
 * by the lock screen accessibility service: while it is off, the dialog about it is shown first.
 * The action is switched on when the screen can be locked, or when the user goes to switch the service on.
 */
public final class LockScreenSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeaturesPrefScreen owner;
    public final int variant;
    public int label;

    public LockScreenSetup(FeaturesPrefScreen owner, Continuation continuation, int variant) {
        super(2, continuation);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SwipeSettings settings = owner.settingsSource;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (!settings.rootAvailable && !settings.isServiceEnabled()) {
                    this.label = 1;
                    Object answer = owner.settingsContext.breakerHost.show(new SettingsDialogAction(settings, true, 3), this);
                    if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return answer;
                    }
                    result = answer;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Its "I understand" takes the user to the system's accessibility settings, where the dialog's entry is switched on.
        boolean understood = result instanceof BreakerHost.Answer && ((BreakerHost.Answer) result).result == ConfirmResult.POSITIVE;
        if (understood) {
            AndroidCompat.startActivityOrShowError(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), owner.settingsContext.context, null);
        }
        // "I understand" switches the action on too (the dialog's other button keeps it disabled), so it
        // locks once the user has switched the service on there.
        if (understood || settings.rootAvailable || settings.isServiceEnabled()) {
            // The features page follows the stored key and checks its row.
            settings.doubleTapEnabled = true;
            owner.prefs.edit().putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).apply();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockScreenSetup) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LockScreenSetup(this.owner, completion, this.variant);
    }
}
