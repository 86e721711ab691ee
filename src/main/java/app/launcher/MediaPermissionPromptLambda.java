/*
 * Three-argument suspend lambda that acts on a HearingAidMediaSection when the permission prompt
 * is answered. invoke builds a fresh instance with the caller's continuation, keeping variant 0 as
 * 0 and mapping any other variant to 1. It then runs invokeSuspend at once with Unit and returns
 * Unit. Variant 0 sets onboarding flag 8192 and dispatches the prompt event; variant 1 does the
 * same after emptying the section's items.
 */
package app.launcher;

import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class MediaPermissionPromptLambda extends ActionContext implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final HearingAidMediaSection session;

    public MediaPermissionPromptLambda(
            HearingAidMediaSection session, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // The sheet the button is on: DialogBuilder hands itself to its buttons.
        DialogBuilder holder = (DialogBuilder) obj;
        View view = (View) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0: {
                // The stored continuation is not reused; each call runs on a new instance bound to
                // the continuation passed in.
                MediaPermissionPromptLambda lambda = new MediaPermissionPromptLambda(this.session, continuation, 0);
                kotlin.Unit actionKind = kotlin.Unit.INSTANCE;
                lambda.invokeSuspend(actionKind);
                return actionKind;
            }
            default: {
                MediaPermissionPromptLambda lambda = new MediaPermissionPromptLambda(this.session, continuation, 1);
                kotlin.Unit actionKind = kotlin.Unit.INSTANCE;
                lambda.invokeSuspend(actionKind);
                return actionKind;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows only when obj is a failed Result; the Unit passed from
                // invoke goes through.
                ResultKt.throwOnFailure(obj);
                HearingAidMediaSection session = this.session;
                ((OnboardingManager) session.onboarding).setFlag(true, 8192L);
                session.eventSink.dispatch(LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT, session);
                return kotlin.Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                HearingAidMediaSection session2 = this.session;
                // Items are cleared before the flag and event, so the session dispatched already
                // holds no items.
                session2.items.clear();
                ((OnboardingManager) session2.onboarding).setFlag(true, 8192L);
                session2.eventSink.dispatch(LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT, session2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
