package app.launcher;

/**
 * The breaker config as the app's Koin definitions resolve it and hand it on (PromotionState, ProviderFactory3).
 */
public interface BreakerConfig {
}
