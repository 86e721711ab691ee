/*
 * A message with no fields whose one shared default instance is created and registered with
 * MessageBase when the class loads.
 */
package app.launcher;

/**
 * The settings message that UserSettings2 carries (its field 1); it holds no fields of its own.
 */
public final class SettingsData extends MessageBase {
    private static final SettingsData defaultInstance;

    @Override
    public final Object dynamicMethod(int method) {
        // Method 3's message info has an empty field description and no objects, which matches the
        // absence of fields; method 2 and any method above 6 fall through to null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return new SettingsData();
            case 5:
                return new ProtoBuilderBase(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        SettingsData settingsData = new SettingsData();
        defaultInstance = settingsData;
        MessageBase.registerDefaultInstance(SettingsData.class, settingsData);
    }
}
