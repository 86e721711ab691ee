package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action run with the new value of a setting each time it changes. It is a function of that
 * value, so a setting's addListener takes it and calls it on every change of its key.
 */
public interface PreferenceAction extends Function1<Object, Unit> {
    void dispatchAction(Object value);

    @Override
    default Unit invoke(Object value) {
        dispatchAction(value);
        return Unit.INSTANCE;
    }
}
