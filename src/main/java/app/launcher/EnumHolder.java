package app.launcher;

/**
 * An enum serializer's state: the enum constants and a descriptor handed in ahead of time (null
 * when LauncherTask case 3 must build one from the constants).
 */
public final class EnumHolder {
    public final Object values;
    public final Object cached;

    public EnumHolder(Object values, Object cached) {
        this.values = values;
        this.cached = cached;
    }
}
