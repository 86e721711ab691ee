package app.launcher;

public final class DynamicMessage extends MessageBase {
    private static final DynamicMessage defaultInstance;
    private int bits;
    private boolean memoized;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new DynamicMessage();
            case 4:
                return new ProtoBuilderBase(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        DynamicMessage dynamicMessage = new DynamicMessage();
        defaultInstance = dynamicMessage;
        MessageBase.registerDefaultInstance(DynamicMessage.class, dynamicMessage);
    }
}
