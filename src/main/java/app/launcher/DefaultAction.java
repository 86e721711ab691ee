package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Job of an entry that was given none: runs on the context it is called with and does nothing
 * further. code tells which entry kind it stands in for.
 */
public final class DefaultAction implements Function1 {
    public final int code;

    public DefaultAction(int code) {
        this.code = code;
    }

    @Override
    public final Object invoke(Object context) {
        return Unit.INSTANCE;
    }
}
