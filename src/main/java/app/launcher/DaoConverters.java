package app.launcher;

/**
 * The type converters a DAO uses to read and write its columns.
 */
public final class DaoConverters {
    public final CategoryConverter categoryConverter = new CategoryConverter();
}
