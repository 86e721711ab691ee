package app.launcher;

public final class ThemeSettingsMessage extends MessageBase {
    private static final ThemeSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private String tipTitle = "";
    private String tipBody = "";

    static {
        ThemeSettingsMessage themeSettingsMessage = new ThemeSettingsMessage();
        DEFAULT_INSTANCE = themeSettingsMessage;
        MessageBase.registerDefaultInstance(ThemeSettingsMessage.class, themeSettingsMessage);
    }

    // Dispatches on the requested operation: initialization flag, message info, new instance, provider or default instance.
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (i2 == 3) {
            return new ThemeSettingsMessage();
        } else {
            if (i2 != 4) {
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new DefaultInstanceProvider(DEFAULT_INSTANCE);
        }
    }
}
