package app.launcher;

/**
 * Builder of a generated message (see ProtoBuilderBase).
 */
public final class LauncherConfigBuilder extends ProtoBuilderBase {
    public LauncherConfigBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
