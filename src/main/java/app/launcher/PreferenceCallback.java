package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The change action of a preference-backed property (see PreferenceProperty): kind 1 rebuilds
 * the clock widget (CalendarWidget) when its show-date setting changes.
 */
public final class PreferenceCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public PreferenceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 1) {
            ((CalendarWidget) this.target).updateWidget();
        }
        return Unit.INSTANCE;
    }
}
