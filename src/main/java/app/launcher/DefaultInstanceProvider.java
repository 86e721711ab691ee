package app.launcher;

/**
 * Builder of a generated message (see ProtoBuilderBase).
 */
public final class DefaultInstanceProvider extends ProtoBuilderBase {
    public DefaultInstanceProvider(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
