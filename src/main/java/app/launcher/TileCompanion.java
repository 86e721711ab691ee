package app.launcher;

/** The agenda adapter's companion; it holds nothing. */
public final class TileCompanion {
}
