package app.launcher;

import common.DialogUtils;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the shrinker-merged ActionTask that no live caller constructs (ActionTask keeps 19 and
 * 21, which DatabaseSnapshot builds); the argument must have the type the chosen branch casts it to.
 * The kinds no live caller builds either stand in ActionTaskOrphans2.
 */
public final class ActionTaskOrphans implements Function1 {
    public final int taskId;

    public ActionTaskOrphans(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean z = false;
            switch (this.taskId) {
                case 2:
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.app_options_add_to_home_screen));
                    DialogUtils.setAddToHome(dialogBuilder);
                    return Unit.INSTANCE;
                case 6:
                    ((AppDrawerController) obj).launchInitialLoad();
                    return Unit.INSTANCE;
                case 8:
                    AnimationTarget animationTarget = (AnimationTarget) obj;
                    // Cases 8, 9 and 10 apply identical settings to their targets.
                    animationTarget.configure(0.33f, 1, 10);
                    return Unit.INSTANCE;
                case 9:
                    AnimationTarget animationTarget2 = (AnimationTarget) obj;
                    animationTarget2.configure(0.33f, 1, 10);
                    return Unit.INSTANCE;
                case 10:
                    AnimationTarget animationTarget3 = (AnimationTarget) obj;
                    animationTarget3.configure(0.33f, 1, 10);
                    return Unit.INSTANCE;
                case 12:
                    return ((AppItem) obj).label;
                case 13:
                    return ((AppVoteRecord) obj).appLabel;
                case 17:
                    return ((AppVoteRecord) obj).appLabel;
                // Callers build only the kinds above; the others stand in ActionTaskOrphans2.
                default:
                    throw new IllegalArgumentException("No case " + this.taskId);
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, propagates unchanged and unwrapped, so callers
            // see the original exception type even though dispatch declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is; the
        // declared RuntimeException return only lets callers write "throw rethrow(...)" and is
        // never actually returned.
        throw (T) thrown;
    }
}
