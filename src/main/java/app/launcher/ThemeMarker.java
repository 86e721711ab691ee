package app.launcher;

public interface ThemeMarker {
}
