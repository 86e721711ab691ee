package app.launcher;

/**
 * The colour and unlock settings of the current theme.
 */
public interface ColorSettings {
}
