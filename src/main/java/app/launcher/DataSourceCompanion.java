package app.launcher;

/**
 * The companion of {@link DataSourceImpl}.
 */
public final class DataSourceCompanion {
}
