package app.launcher;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import org.koin.java.KoinJavaComponent;

/**
 * The tip cards' button blocks, launched in the card owner's scope; variant picks the owner the
 * target is cast to: 6 the Anycons voting notice (shows the voting dialog), 28 the discovery
 * survey (asks how the launcher was found, then marks the survey acknowledged).
 */
public final class SuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which captured target and action this task runs.
    public final int variant;
    public final Object target;
    public int label;

    public SuspendTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendTask(this.target, completion, this.variant);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The dialogs are shown by the launcher's dialog host, as the other tip flows do.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            BreakerHost host = (BreakerHost) KoinJavaComponent.get(BreakerHost.class);
            this.label = 1;
            obj = host.show(this.variant == 6 ? new VotingNoticeDialog() : new DiscoverySurveyDialog(), this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        BreakerHost.Answer answer = (BreakerHost.Answer) obj;
        switch (this.variant) {
            case 28:
                DiscoverySurveyPolicy policy = (DiscoverySurveyPolicy) this.target;
                // Any answer but a cancel counts: the card is not shown again.
                if (answer.result != ConfirmResult.NEUTRAL) {
                    CoreUtils.putBooleanPref(policy.preferences, "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", true);
                }
                return Unit.INSTANCE;
            default:
                VotingNoticeController controller = (VotingNoticeController) this.target;
                // Dismiss hides the notice as the card's own dismiss does; vote keeps it until voted.
                if (answer.result == ConfirmResult.NEGATIVE) {
                    CoreUtils.putBooleanPref(controller.preferences, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shows this task's dialog (variant 6 the voting notice, else the discovery survey) on the
     * launcher's dialog host and returns its BreakerHost.Answer, without recording anything.
     * ResumeContinuation5 is its frame; resuming it re-enters here with the answer.
     */
    public final Object run(Continuation completion) {
        ResumeContinuation5 frame;
        if (completion instanceof ResumeContinuation5 && (((ResumeContinuation5) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation5) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation5(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                BreakerHost host = (BreakerHost) KoinJavaComponent.get(BreakerHost.class);
                frame.label = 1;
                // The answer, or COROUTINE_SUSPENDED until the dialog closes and resumes the frame.
                return host.show(this.variant == 6 ? new VotingNoticeDialog() : new DiscoverySurveyDialog(), frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Like run, but returns only the ConfirmResult of the answer (which button closed the dialog).
     * ResumeContinuation4 is its frame; resuming it re-enters here with run's answer.
     */
    public final Object resumeWith(ResumeContinuation4 completion) {
        ResumeContinuation4 frame;
        if ((completion.label & Integer.MIN_VALUE) != 0) {
            frame = completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation4(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = run(frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ((BreakerHost.Answer) result).result;
    }
}
