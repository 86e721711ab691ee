package app.launcher;

/** The companion of CreditsScreen; nothing is called on it. */
public final class CreditsCompanion {
}
