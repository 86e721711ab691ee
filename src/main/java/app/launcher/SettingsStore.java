package app.launcher;

/**
 * The settings the app's Koin definitions bind (ActionRouter 14 binds the MenuBuilder ServiceFactory3
 * case 2 builds as this type; UsageBreakerNotifier, PurchaseScope, CoroutineScopeHolder and
 * DependencyBundle resolve it), so it is open to that subclass.
 */
public class SettingsStore {

   /**
    * Created when the class loads, reading LazyFactory.config at that moment.
    */
   public static final SettingsStore instance = new SettingsStore();

   public final AppConfig store;

   public SettingsStore() {
      store = LazyFactory.config;
   }
}
