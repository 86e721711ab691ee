package app.launcher;

public abstract class ServiceLocator {
    public static final LazyValue2 cache = new LazyValue2(new LazyValueFactory(24));
    public static final TrackMeta defaultHandler = new TrackMeta();
}
