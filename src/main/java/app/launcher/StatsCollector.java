package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 7), which resolve nothing for it:
 * the search's query source (QueryProviderBase) the app's module binds while the calculator is off
 * (below Android 13, ModuleRegistry's FeatureFlags.enabled); like FallbackCalculator it gives no results.
 */
public final class StatsCollector extends FallbackCalculator {
}
