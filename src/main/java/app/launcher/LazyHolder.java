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

    /** A holder of the value the factory makes on first access (a screen's view model). */
    public LazyHolder(ObjectFactory factory) {
        held = LazyKt.lazy(factory);
    }

    /** The held value, made on the first call. */
    public final Object getValue() {
        return held.getValue();
    }

    @Override
    public final AppValue get() {
        return (AppValue) held.getValue();
    }
}
