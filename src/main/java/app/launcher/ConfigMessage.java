package app.launcher;

public final class ConfigMessage extends MessageBase {
   private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
   private int bitField;
   private int version;
   private boolean enabled;

   public static ConfigMessageBuilder newBuilder() {
      return (ConfigMessageBuilder)DEFAULT_INSTANCE.newMutableInstance();
   }

   public static void setEnabled(ConfigMessage message) {
      message.bitField |= 2;
      message.enabled = true;
   }

   @Override
   public final Object dynamicMethod(int operation) {
      switch(operation - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         Object[] fields = new Object[]{"", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new ConfigMessage();
      case 4:
         return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
   }
}
