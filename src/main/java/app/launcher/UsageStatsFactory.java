/*
 * Builds a usage stats source on demand. The type fixed at construction picks one of two source
 * classes, and each create call fetches the system UsageStatsManager and wires it to the host's
 * permission holder and icon repository.
 */
package app.launcher;

import android.app.usage.UsageStatsManager;

/** Creates usage stats repository instances. */
public final class UsageStatsFactory implements ValueSupplier {
  public final int type;
  public final SuspendingFunction host;

  public UsageStatsFactory(SuspendingFunction host, int type) {
    this.type = type;
    this.host = host;
  }

  @Override
  public final Object create() {
    int configType = this.type;
    SuspendingFunction context = this.host;
    // Type 0 yields UsageStatsSource; every other value, including negatives, falls through to
    // UsageStatsSourceV2.
    switch (configType) {
      case 0:
        {
          boolean flagEnabled = FeatureFlags.enabled;
          // "usagestats" is the Context.USAGE_STATS_SERVICE name, and each call builds a new
          // source instance.
          UsageStatsManager usageStatsManager =
              (UsageStatsManager) context.context.getSystemService("usagestats");
          UsageStatsSource repository = new UsageStatsSource(
              usageStatsManager, context.permissionHolder, context.iconRepository);
          return repository;
        }
      default:
        {
          boolean flagEnabled = FeatureFlags.enabled;
          UsageStatsManager usageStatsManager =
              (UsageStatsManager) context.context.getSystemService("usagestats");
          UsageStatsSourceV2 repository = new UsageStatsSourceV2(
              usageStatsManager, context.permissionHolder, context.iconRepository);
          return repository;
        }
    }
  }
}
