package app.launcher;

/**
 * The companion object of {@link DiscoverySurveyPolicy}; it holds no members of its own.
 */
public final class DiscoverySurveyPolicyCompanion {
}
