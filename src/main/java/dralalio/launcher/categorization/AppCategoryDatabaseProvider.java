/*
 * Groups the checked exceptions raised when the category database cannot be obtained, inside a
 * holder class that cannot be instantiated. AccessModeUnavailable is a singleton whose equality is
 * by type and whose hash is a fixed constant. DatabaseRetrievalException wraps a retrieval error,
 * compares and hashes by it, and reports it through an overridden getCause. Both give toString a
 * fixed, data-style form.
 */
package dralalio.launcher.categorization;


import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the app category database; its failures are the DatabaseUnavailableException kinds below.
 */
public final class AppCategoryDatabaseProvider {
    /**
     * Private so the outer class only serves as a namespace for the nested exceptions.
     */
    private AppCategoryDatabaseProvider() {
    }

public abstract static class DatabaseUnavailableException extends Exception {
    public DatabaseUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class AccessModeUnavailable extends DatabaseUnavailableException {
        public static final DatabaseUnavailableException.AccessModeUnavailable INSTANCE = new DatabaseUnavailableException.AccessModeUnavailable();

        private AccessModeUnavailable() {
            super("Requested access mode is unavailable", null);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DatabaseUnavailableException.AccessModeUnavailable)) {
                return false;
            }
            // Any instance of this type counts as equal; with a private constructor only INSTANCE
            // exists.
            return true;
        }

        @Override
        public final Throwable getCause() {
            return null;
        }

        @Override
        public final int hashCode() {
            // A constant hash is consistent with the type-only equality above.
            return -623246897;
        }

        @Override
        public final String toString() {
            return "AccessModeUnavailable";
        }
    }

    public static final class DatabaseRetrievalException
            extends DatabaseUnavailableException {
        public final CategoryDatabaseRetrievalException cause;

        public DatabaseRetrievalException(CategoryDatabaseRetrievalException cause) {
            // The superclass receives a null cause; getCause below returns the stored field
            // instead.
            super("Error while retrieving the database", null);
            this.cause = cause;
        }

        @Override
        public final Throwable getCause() {
            return cause;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DatabaseUnavailableException.DatabaseRetrievalException)) {
                return false;
            }
            DatabaseUnavailableException.DatabaseRetrievalException other = (DatabaseUnavailableException.DatabaseRetrievalException) o;
            // Intrinsics.areEqual treats two null causes as equal.
            if (!Intrinsics.areEqual(cause, other.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Unlike equals, this requires a non-null cause.
            return cause.hashCode();
        }

        @Override
        public final String toString() {
            return "DatabaseRetrievalException(cause=" + cause + ")";
        }
    }
}
}
