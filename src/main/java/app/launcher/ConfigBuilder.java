package app.launcher;

/**
 * Builder of a generated message (see ProtoBuilderBase).
 */
public final class ConfigBuilder extends ProtoBuilderBase {
    public ConfigBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
