package app.launcher;

/**
 * Shared provider whose value is created lazily by a ValueFactory on first access.
 */
public final class LazyHolder implements ValueProvider {

    public static final LazyHolder INSTANCE = new LazyHolder();

    public final LazyValue held;

    public LazyHolder() {
        held = new LazyValue(new ValueFactory());
    }

    @Override
    public final AppValue get() {
        return (AppValue) held.value;
    }
}
