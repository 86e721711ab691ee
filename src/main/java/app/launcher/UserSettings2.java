package app.launcher;

public final class UserSettings2 extends MessageBase {
  private static final UserSettings2 defaultInstance;
  private int bits;
  private SettingsData settings;

  @Override
  public final Object dynamicMethod(int whatToDo) {
    switch (whatToDo) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] fields = new Object[]{"", ""};
        return new MessageInfo(defaultInstance, "", fields);
      case 4:
        return new UserSettings2();
      case 5:
        return new SettingsBuilder(defaultInstance);
      case 6:
        return defaultInstance;
      default:
        return null;
    }
  }

  static {
    UserSettings2 instance = new UserSettings2();
    defaultInstance = instance;
    MessageBase.registerDefaultInstance(UserSettings2.class, instance);
  }

  public static SettingsBuilder defaultBuilder() {
    return (SettingsBuilder)defaultInstance.newInstance();
  }

  public static void setSettings(UserSettings2 message, SettingsData value) {
    message.settings = value;
    message.bits |= 1;
  }
}
