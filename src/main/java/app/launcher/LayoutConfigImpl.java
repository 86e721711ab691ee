package app.launcher;

/** The home screen's layout settings as the program provides them (PrefsSource). */
public interface LayoutConfigImpl extends LayoutConfig {
}
