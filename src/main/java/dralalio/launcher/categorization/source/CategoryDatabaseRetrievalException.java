package dralalio.launcher.categorization.source;

/**
 * The category database could not be had: 1 the downloaded database could not be parsed,
 * 2 its file was not found, 3 it could not be downloaded or written (connection or I/O failure).
 */
public final class CategoryDatabaseRetrievalException extends Exception {
    public final int reason;

    public CategoryDatabaseRetrievalException(int reason, Throwable cause) {
        super(describe(reason), cause);
        this.reason = reason;
    }

    private static String describe(int reason) {
        switch (reason) {
            case 1:
                return "Category database could not be parsed";
            case 2:
                return "Category database file not found";
            default:
                return "Category database could not be retrieved";
        }
    }
}
