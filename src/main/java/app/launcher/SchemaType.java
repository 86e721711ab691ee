/*
 * Describes a message with no fields. One shared default instance is registered with MessageBase
 * when the class loads, and dynamicMethod answers numbered requests, mostly from that instance.
 */
package app.launcher;

/**
 * The message type of a {@link ProtoMessage}'s repeated items; it has no fields of its own.
 */
public final class SchemaType extends MessageBase {
    private static final SchemaType DEFAULT_INSTANCE = new SchemaType();

    static {
        MessageBase.registerDefaultInstance(SchemaType.class, DEFAULT_INSTANCE);
    }

    public static SchemaType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // Operations count from one, so the switch subtracts one. For example, operation 3 reaches
        // case 2, which gives MessageInfo with an empty field list.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SchemaType();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
