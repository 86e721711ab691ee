package app.launcher;

import org.koin.java.KoinJavaComponent;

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
    * Whether the store's account takes subscriptions (ProPresenter.resolveSubscriptionType: without,
    * the membership sheet offers no plan switch), as the billing client answers it.
    */
   default boolean isSubscriptionEnabled() {
      return ((BillingRepository) KoinJavaComponent.get(BillingRepository.class)).isSubscriptionSupported();
   }
}
