package app.launcher;

/**
 * The theme a view is bound to; its style says whether the home-screen text is light or dark.
 */
public final class ThemeBinding {
    public final Theme theme;

    public ThemeBinding(Theme theme) {
        this.theme = theme;
    }

    public static final class Theme {
        public final Style style;

        public Theme(Style style) {
            this.style = style;
        }
    }

    public static final class Style {
        public final ThemeStyle brightness;

        public Style(ThemeStyle brightness) {
            this.brightness = brightness;
        }
    }
}
