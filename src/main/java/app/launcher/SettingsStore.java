package app.launcher;

public final class SettingsStore {

   /**
    * Created when the class loads, reading LazyFactory.config at that moment.
    */
   public static final SettingsStore instance = new SettingsStore();

   public final AppConfig store;

   public SettingsStore() {
      store = LazyFactory.config;
   }
}
