package dralalio.launcher.theming.wallpaper.management;

/**
 * Abstract base for theme lookup failures; the message passed in becomes the exception message.
 */
public abstract class ThemeCollectionResolver$ThemeCollectionException extends Exception {
    public ThemeCollectionResolver$ThemeCollectionException(String s) {
        super(s);
    }

    public final static class ThemeNotFound extends ThemeCollectionResolver$ThemeCollectionException {
        public final String themeName;

        /**
         * The requested name is kept on the exception so callers can report which theme was
         * missing.
         */
        public ThemeNotFound(String themeName) {
            super("Theme not found: ".concat(themeName));

            this.themeName = themeName;
        }
    }
}
