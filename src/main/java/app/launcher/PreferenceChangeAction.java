package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told of a stored setting's new value; kind picks what follows. Kind 18: the discovery survey's
 * acknowledged flag changed, so the survey card is dispatched again and the notifier asks the
 * policy whether it still shows.
 */
public final class PreferenceChangeAction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public PreferenceChangeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind != 18) {
            throw new IllegalArgumentException("No case " + this.kind);
        }
        DiscoverySurveyPolicy policy = (DiscoverySurveyPolicy) this.target;
        policy.notifier.dispatch(LauncherEvent.DISCOVERY_CHANNEL_SURVEY, policy);
        return Unit.INSTANCE;
    }
}
