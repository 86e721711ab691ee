package app.launcher;

public interface ThemeFactory {

    CallWrapper resolveTheme(ThemeRequest themeRequest);
}
