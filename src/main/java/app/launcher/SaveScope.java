package app.launcher;

/**
 * The save slot a save context writes into.
 */
public final class SaveScope {
}
