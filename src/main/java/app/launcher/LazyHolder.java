package app.launcher;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Shared provider whose value is created lazily by a ValueFactory on first access.
 */
public final class LazyHolder implements ValueProvider {

    public static final LazyHolder INSTANCE = new LazyHolder();

    public final Lazy held;

    public LazyHolder() {
        held = LazyKt.lazy(new AppValueFactory());
    }

    @Override
    public final AppValue get() {
        return (AppValue) held.getValue();
    }
}
