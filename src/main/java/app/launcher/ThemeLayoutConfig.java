package app.launcher;

public final class ThemeLayoutConfig extends MessageBase {
    private static final ThemeLayoutConfig DEFAULT_INSTANCE;
    private int bitField;
    private int fontSize = 14;
    private int lineGap = 11;
    private int durationSeconds = 60;

    static {
        ThemeLayoutConfig themeLayoutConfig = new ThemeLayoutConfig();
        DEFAULT_INSTANCE = themeLayoutConfig;
        MessageBase.registerDefaultInstance(ThemeLayoutConfig.class, themeLayoutConfig);
    }

    // Dispatches on the requested operation: initialization flag, message info, new instance, provider or default instance.
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        } else if (i2 == 3) {
            return new ThemeLayoutConfig();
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
