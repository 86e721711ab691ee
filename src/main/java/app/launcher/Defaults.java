package app.launcher;

public interface Defaults {

   /**
    * Shared default instance reachable through the interface.
    */
   Defaults2 Companion = Defaults2.instance;

   /**
    * Whether the all-apps and search backgrounds are tinted while the user never set it (the look
    * settings' switch shows off then too).
    */
   boolean tintSearch = false;

   /**
    * Whether the account's subscription setting is on (ProPresenter.resolveSubscriptionType): which
    * setting that is is not in these sources.
    */
   default boolean isSubscriptionEnabled() {
      throw new UnsupportedOperationException("Defaults.isSubscriptionEnabled: the account's subscription setting is not in these sources");
   }
}
