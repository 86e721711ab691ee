package app.launcher;

public final class ThemeConstants {
}
