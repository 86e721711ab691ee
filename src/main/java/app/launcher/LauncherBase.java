package app.launcher;

public abstract class LauncherBase extends FormatBase {
    public static final SerializerHolder Companion = new SerializerHolder();
}
