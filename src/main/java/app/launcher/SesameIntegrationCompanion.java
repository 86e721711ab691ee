package app.launcher;

/** SesameIntegration's companion object; it holds no state of its own. */
public final class SesameIntegrationCompanion {
}
