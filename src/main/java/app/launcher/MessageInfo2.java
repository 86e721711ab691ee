/*
 * Field-less message that registers its default instance as its class loads, which
 * MessageBase.getFactory relies on, and answers each dynamicMethod operation with fixed values.
 */
package app.launcher;

/**
 * The metadata message of a {@link ProtoMessage}; it has no fields of its own.
 */
public final class MessageInfo2 extends MessageBase {
    private static final MessageInfo2 DEFAULT_INSTANCE = new MessageInfo2();

    static {
        MessageBase.registerDefaultInstance(MessageInfo2.class, DEFAULT_INSTANCE);
    }

    public static MessageInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // Operation 1 lands on case 0: it always reports initialized (byte 1), with no fields to
        // check, and setting that state does nothing.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MessageInfo2();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
