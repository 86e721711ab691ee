package app.launcher;

/**
 * Builder of a generated message (see ProtoBuilderBase).
 */
public final class ConfigMessageBuilder extends ProtoBuilderBase {
    public ConfigMessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
