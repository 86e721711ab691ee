package app.launcher;

public final class LabeledText extends MessageBase {
    private static final LabeledText defaultInstance;
    private int flags;
    private String title = "";
    private String subtitle = "";

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // app.launcher.MessageBase
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                String str = "";
                return new MessageInfo(defaultInstance, str, new Object[]{str, str, str});
            case 3:
                return new LabeledText();
            case 4:
                return new ProtoBuilderBase(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    static {
        LabeledText instance = new LabeledText();
        defaultInstance = instance;
        MessageBase.registerDefaultInstance(LabeledText.class, instance);
    }
}
