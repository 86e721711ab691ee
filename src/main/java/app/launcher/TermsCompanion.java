package app.launcher;

/**
 * The companion object of {@link TermsAcceptanceManager}; it holds no members of its own.
 */
public final class TermsCompanion {
}
