package app.launcher;

/**
 * The community settings page's Koin-held dependency (CommunityPrefScreen/CommunityPrefArgs hold
 * it; no member is called on it).
 */
public interface PrefScreenFactory {
}
