package app.launcher;

public interface ThemeFactory {

    kotlinx.coroutines.flow.Flow resolveTheme(ThemeSpec themeRequest);
}
