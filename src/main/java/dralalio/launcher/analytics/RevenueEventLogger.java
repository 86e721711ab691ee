/*
 * Looks up a revenue amount and currency for an analytics event by the persisted country code, and
 * logs the event with those values or, when no entry matches, as a plain event. The revenue map is
 * held in a synchronized lazy; refresh resets it under the lazy's lock, and the constructor
 * registers this logger with the config store's callbacks.
 */
package dralalio.launcher.analytics;

import android.os.Bundle;

import app.launcher.Analytics;
import app.launcher.AnalyticsLogger;
import app.launcher.CacheResettable;
import app.launcher.CountryChangeListener;
import app.launcher.CountryDetector;
import app.launcher.DeleteAccountAction;
import app.launcher.DetectedCountry;
import app.launcher.RemoteConfigStore;
import app.launcher.SwitchProvider;
import app.launcher.SynchronizedLazy;
import kotlin.UNINITIALIZED_VALUE;

import java.util.Map;

public final class RevenueEventLogger implements DeleteAccountAction, CacheResettable {
   public final RemoteConfigStore host;
   public final CountryChangeListener keySource;
   public final SynchronizedLazy revenueMap;

   public RevenueEventLogger(RemoteConfigStore host, CountryChangeListener keySource) {
      this.host = host;
      this.keySource = keySource;
      this.revenueMap = new SynchronizedLazy(new SwitchProvider(26, this));
      // Registration comes last, after every field is assigned, so a callback that reaches this
      // object finds its fields already set.
      host.callbacks.register(this);
   }

   // Logs the event with its configured revenue for the persisted country, or plainly if none is configured.
   public final void logEvent(String eventName) {
      KeyEventRevenueMap valueMap = (KeyEventRevenueMap)this.revenueMap.getValue();
      Money money = null;
      if (valueMap != null) {
         // A missing persisted country, or a country with a null code, skips the lookup and leads
         // to the plain log.
         DetectedCountry country = ((CountryDetector)this.keySource).readPersistedCountry();
         if (country != null) {
            String countryCode = country.countryCode;
            if (countryCode != null) {
               // The outer map is keyed by country code and the inner map by event name; a miss at
               // either level leaves money null.
               Map eventMoney = (Map)valueMap.internalMap.get(countryCode);
               if (eventMoney != null) {
                  money = (Money)eventMoney.get(eventName);
               }
            }
         }
      }

      if (money == null) {
         Analytics.logEvent(eventName);
      } else {
         Bundle bundle = new Bundle();
         // The bundle keys "value" and "currency" carry the amount and currency code with the
         // event.
         bundle.putDouble("value", money.amount);
         bundle.putString("currency", money.currency);
         Analytics.Companion.getClass();
         AnalyticsLogger.logEvent(eventName, bundle);
      }

   }

   @Override
   public final void refresh() {
      SynchronizedLazy lazy = this.revenueMap;
      // The lazy's lock is taken before writing the uninitialized marker, so the reset does not
      // interleave with other code synchronized on that lock, and the cached map is dropped.
      synchronized (lazy.lock) {
         lazy.storedValue = UNINITIALIZED_VALUE.INSTANCE;
      }
   }
}
