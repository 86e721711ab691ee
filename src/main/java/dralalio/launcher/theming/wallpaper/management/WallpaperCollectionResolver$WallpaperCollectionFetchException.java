package dralalio.launcher.theming.wallpaper.management;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * Abstract base for wallpaper collection fetch failures; the cause may be null.
 */
public abstract class WallpaperCollectionResolver$WallpaperCollectionFetchException extends Exception {
    public WallpaperCollectionResolver$WallpaperCollectionFetchException(Throwable cause) {
        super(cause);
    }

    public final static class ManifestFetchingFailed extends WallpaperCollectionResolver$WallpaperCollectionFetchException {
        public final ServerConnectionException serverException;

        public ManifestFetchingFailed(ServerConnectionException serverException) {
            super(serverException);

            this.serverException = serverException;
        }

        /**
         * Returns the stored server exception, which matches the cause passed to super.
         */
        @Override
        public final Throwable getCause() {
            return this.serverException;
        }
    }

    public final static class WallpaperNotFound extends WallpaperCollectionResolver$WallpaperCollectionFetchException {
        /**
         * Has no underlying cause, so getCause returns null.
         */
        public WallpaperNotFound() {
            super(null);
        }
    }
}
