/*
 * Function1 callback whose behaviour depends on the type code fixed at construction. Type 0 passes
 * the argument function a weak reference to the activity. Any other type expects a StateHolder
 * argument and may finish the activity. Both branches return Unit.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import kotlin.Unit;

public final class ActivityCallback implements kotlin.jvm.functions.Function1 {
    public final BaseActivity activity;
    public final int type;

    public ActivityCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (type) {
            case 0 -> {
                ((kotlin.jvm.functions.Function1) obj).invoke(new WeakReference<>(activity));
                yield Unit.INSTANCE;
            }
            default -> {
                StateHolder stateHolder = (StateHolder) obj;
                BaseActivity activity = this.activity;
                AppCompatHost appCompatHost = (AppCompatHost) activity.getViewModel();
                appCompatHost.getClass();
                // The activity finishes only when the refresh reports no change and the activity
                // does not ask to stay open. The refresh is evaluated first, so it always runs.
                if (!CoreUtils.refreshIfChanged(appCompatHost, null, true, activity.getActivityType(), 1) && !activity.shouldStayOpen()) {
                    activity.finish();
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
