package app.launcher;

public abstract class BaseThemeSource {
}
