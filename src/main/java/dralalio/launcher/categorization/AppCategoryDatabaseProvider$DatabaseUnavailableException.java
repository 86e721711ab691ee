package dralalio.launcher.categorization;


import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppCategoryDatabaseProvider$DatabaseUnavailableException extends Exception {
    public AppCategoryDatabaseProvider$DatabaseUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class AccessModeUnavailable extends AppCategoryDatabaseProvider$DatabaseUnavailableException {
        /**
         * Single shared instance; the constructor is private, so every access-mode failure is this
         * object.
         */
        public static final AppCategoryDatabaseProvider$DatabaseUnavailableException.AccessModeUnavailable INSTANCE = new AppCategoryDatabaseProvider$DatabaseUnavailableException.AccessModeUnavailable();

        private AccessModeUnavailable() {
            // Always has a null cause, matching the getCause override below.
            super("Requested access mode is unavailable", null);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AppCategoryDatabaseProvider$DatabaseUnavailableException.AccessModeUnavailable)) {
                return false;
            }
            // Any two instances compare equal because the type carries no state.
            return true;
        }

        @Override
        public final Throwable getCause() {
            return null;
        }

        @Override
        public final int hashCode() {
            // Fixed hash, consistent with equals treating all instances as equal.
            return -623246897;
        }

        @Override
        public final String toString() {
            return "AccessModeUnavailable";
        }
    }

    public static final class DatabaseRetrievalException
            extends AppCategoryDatabaseProvider$DatabaseUnavailableException {
        public final CategoryDatabaseRetrievalException cause;

        public DatabaseRetrievalException(CategoryDatabaseRetrievalException cause) {
            // The cause is stored in a field rather than passed to the superclass, so getCause
            // below is what reports it.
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
            if (!(o instanceof AppCategoryDatabaseProvider$DatabaseUnavailableException.DatabaseRetrievalException)) {
                return false;
            }
            AppCategoryDatabaseProvider$DatabaseUnavailableException.DatabaseRetrievalException other = (AppCategoryDatabaseProvider$DatabaseUnavailableException.DatabaseRetrievalException) o;
            // Two instances are equal only when their retrieval causes are equal.
            if (!Intrinsics.areEqual(cause, other.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException when constructed with a null cause, while equals
            // tolerates null.
            return cause.hashCode();
        }

        @Override
        public final String toString() {
            return "DatabaseRetrievalException(cause=" + cause + ")";
        }
    }
}
