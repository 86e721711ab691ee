package app.launcher;

public final class SharedInstance implements ValueProvider {

    @Override
    public final Object get() {
        // The value is built by HolderInitializer the first time it is read, and the same holder
        // serves every later call.
        return (SharedValue) this.lazyHolder.value;
    }

    public final LazyValue lazyHolder = new LazyValue(new HolderInitializer());
    public static final SharedInstance INSTANCE = new SharedInstance();
}
