package app.launcher;

/**
 * Builder of a {@link ProtoMessage} (see ProtoBuilderBase).
 */
public final class RawMessage extends ProtoBuilderBase {
    public RawMessage(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
