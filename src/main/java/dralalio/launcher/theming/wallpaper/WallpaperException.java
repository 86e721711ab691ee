/*
 * Defines a checked exception tree for wallpaper operations, grouped by kind of failure: fetching,
 * file I/O, setting the system wallpaper, persistence, and a paid-feature check. Each concrete
 * type is a nested final class under an abstract group, so callers can catch a whole group or a
 * single case. The root keeps the message and cause in public fields and returns them from
 * getMessage and getCause, so each subclass sets its text only through constructor arguments.
 */
package dralalio.launcher.theming.wallpaper;

import java.io.IOException;

/**
 * Exception hierarchy for wallpaper operations.
 */
public abstract class WallpaperException extends Exception {
    /**
     * Kept alongside the value passed to super so callers can read it directly, and getMessage
     * returns this field.
     */
    public final String message;
    public final Throwable cause;

    public WallpaperException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    /**
     * Returns the stored field rather than the value Throwable holds. Both come from the same
     * constructor argument, so they match unless a subclass overrides this method.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }

    /**
     * Final, so no subclass can change the text, and the message can only be set through the
     * constructor chain.
     */
    @Override
    public final String getMessage() {
        return message;
    }

    // ========== Network / Fetch Errors ==========

    public static abstract class FetchError extends WallpaperException {
        public FetchError(String message, Throwable cause) {
            super(message, cause);
        }

        public static abstract class DownloadFailed extends FetchError {
            public DownloadFailed(String message, Throwable cause) {
                super(message, cause);
            }

            public static final class ManifestFetchFailed extends DownloadFailed {
                public ManifestFetchFailed(String message, Throwable cause) {
                    super(message, cause);
                }
            }

            public static final class WallpaperDownloadFailed extends DownloadFailed {
                public WallpaperDownloadFailed() {
                    // Delegates with a null cause and keeps the fixed message.
                    this(null);
                }

                public WallpaperDownloadFailed(Throwable cause) {
                    super("Failed to download wallpaper image", cause);
                }
            }
        }

        /**
         * Covers cases where the requested item is absent, kept apart from transfer failures under
         * DownloadFailed.
         */
        public static abstract class NotFound extends FetchError {
            public NotFound(String message, Throwable cause) {
                super(message, cause);
            }

            public static final class WallpaperNotFound extends NotFound {
                public WallpaperNotFound() {
                    super("Wallpaper not found in collection", null);
                }
            }

            public static final class ThemeNotFound extends NotFound {
                public ThemeNotFound(String message, Throwable cause) {
                    super(message, cause);
                }
            }
        }
    }

    // ========== File I/O Errors ==========

    public static abstract class FileError extends WallpaperException {
        public FileError(String message, Throwable cause) {
            super(message, cause);
        }

        public static final class EmbeddedWallpaperFileNotFound extends FileError {
            public EmbeddedWallpaperFileNotFound() {
                // Both constructors end at the same fixed message with a null cause.
                this(0);
            }

            public EmbeddedWallpaperFileNotFound(int unused) {
                super("Embedded wallpaper file not found or inaccessible", null);
            }
        }

        public static final class UserWallpaperFileNotFound extends FileError {
            public UserWallpaperFileNotFound() {
                this(0);
            }

            public UserWallpaperFileNotFound(int unused) {
                super("Wallpaper file not found or inaccessible", null);
            }
        }

        public static final class UserWallpaperCreationFailed extends FileError {
            public UserWallpaperCreationFailed() {
                // Delegates with a null cause. The other constructor accepts only an IOException
                // as its cause.
                this(null);
            }

            public UserWallpaperCreationFailed(IOException cause) {
                super("I/O error while creating wallpaper file", cause);
            }
        }
    }

    // ========== System Errors ==========

    public static final class SystemSetWallpaperFailed extends WallpaperException {
        public SystemSetWallpaperFailed() {
            this(null);
        }

        public SystemSetWallpaperFailed(Throwable cause) {
            super("System failed to set wallpaper", cause);
        }
    }

    // ========== Persistence / Database Errors ==========

    public static abstract class PersistenceError extends WallpaperException {
        /**
         * Every persistence error shares this one message, and the subclasses differ only in their
         * cause.
         */
        public PersistenceError(Throwable cause) {
            super("Error while interacting with the wallpaper database", cause);
        }

        public static final class DatabaseError extends PersistenceError {
            /**
             * Hides the inherited cause field. getCause below returns this field, which holds the
             * same value that was passed to super.
             */
            public final Throwable cause;

            public DatabaseError(Throwable cause) {
                super(cause);
                this.cause = cause;
            }

            @Override
            public final Throwable getCause() {
                return cause;
            }
        }

        public static final class CorruptedData extends PersistenceError {
            public CorruptedData(Throwable cause) {
                super(cause);
            }
        }
    }

    // ========== Monetization Errors ==========

    public static final class ProRequired extends WallpaperException {
        /**
         * Carries a fixed message and no cause, since it reports a missing entitlement rather than
         * a failed operation.
         */
        public ProRequired() {
            super("Niagara Pro required", null);
        }
    }
}
