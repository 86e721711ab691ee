package app.launcher;

/**
 * How a message's fields are laid out for the lite runtime: its default instance, the encoded
 * field description and the objects (field names, enums, nested messages) it refers to.
 */
public final class MessageInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
