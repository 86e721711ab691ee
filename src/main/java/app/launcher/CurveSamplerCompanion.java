package app.launcher;

/**
 * The companion object of {@link CurveSampler}; it holds no members of its own.
 */
public final class CurveSamplerCompanion {
}
