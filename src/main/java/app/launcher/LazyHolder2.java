package app.launcher;

public final class LazyHolder2 implements TimeUtilInstance {
    public static final LazyHolder2 instance = new LazyHolder2();
    public final LazyValue lazy;

    public LazyHolder2() {
        UploadOnBackgroundFlags init = new UploadOnBackgroundFlags();
        lazy = new LazyValue(init);
    }

    @Override
    public final Object get() {
        // The first call triggers the lazy initialiser; later calls return the same cached value.
        return (AppConfig) this.lazy.value;
    }
}
