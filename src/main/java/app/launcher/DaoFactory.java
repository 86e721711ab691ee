/*
 * A Kotlin Function0 that, on each invoke, builds a new object around the shared Database_Impl,
 * with its class chosen by the type code fixed at construction; nothing is cached, so every call
 * returns a fresh instance.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
   public final Database_Impl database;
   public final int type;

   public DaoFactory(Database_Impl database, int type) {
      this.type = type;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return new BreakerDispatchers(this.database);
      case 1:
         return new NotificationDao(this.database);
      case 2:
         return new RangeSplitter(this.database);
      case 3:
         return new WidgetDao(this.database);
      case 4:
         return new IconDatabase(this.database);
      case 5:
         return new CoroutineDispatchers(this.database);
      case 6:
         return new SettingsDao(this.database);
      case 7:
         return new AppDatabase(this.database);
      case 8:
         return new CacheDao(this.database);
      case 9:
         return new FontSettingsStore(this.database);
      case 10:
         return new ThemeResolver(this.database);
      case 11:
         return new CachedConfig(this.database);
      case 12:
         return new HistoryDao(this.database);
      case 13:
         return new ActivityRepository(this.database);
      case 14:
         return new LayoutDao(this.database);
      // Any type outside 0 to 14, including negative values, falls through to DefaultDao instead
      // of failing.
      default:
         return new DefaultDao(this.database);
      }
   }
}
