/*
 * Callback that SurveyStepFour code invokes with an ObservedEntry; the kind chosen at construction
 * selects its behaviour. Kind 0 subscribes the target's observer to the entry's group. Any other
 * kind deactivates the entry and then fires the group's callback.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class ObserverAction implements Function1 {
    public final int kind;
    public final SurveyStepFour target;

    public ObserverAction(final SurveyStepFour target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke(final Object p0) {
        switch (kind) {
            case 0: {
                final var animator = (ObservedEntry) p0;
                final var group = animator.group;
                // Two EntryAction objects for the same entry, with kinds 0 and 1, are handed to
                // the observer together with the entry's group.
                this.target.observer.observe(
                        group,
                        new EntryAction(this.target, animator, 0),
                        new EntryAction(this.target, animator, 1)
                );
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final var entry = (ObservedEntry) p0;
                // The entry is deactivated before the group callback runs, so the callback sees it
                // as inactive.
                this.target.setActive(entry, false);
                final var group = entry.group;
                final var callback = group.callback;
                // A group without a callback is allowed; then only the deactivation happens.
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
