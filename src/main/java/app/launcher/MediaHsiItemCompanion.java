package app.launcher;

/** The companion of the player card (MediaHsiItem.Companion); the card's statics live on the card. */
public final class MediaHsiItemCompanion {
}
