/*
 * Logs and shows the terms migration dialog for a migration version read once, and records that
 * version as accepted on a positive answer.
 */
package app.launcher

/**
 * Helper for handling terms migration.
 */
class TermsMigrationHandler(
    val scope: BreakerHost,
    val settings: TermsAcceptanceManager
) {
    suspend fun show() {
        val version = settings.migrationVersion
        AnalyticsEvent.trackDialog("terms_migration_dialog")

        val action = ActionDispatcher7(1, version)
        val result = (scope as AppCompatHost).showDialog(action) as BreakerHost.Answer

        // Any other answer leaves settings unchanged.
        if (result.result == ConfirmResult.POSITIVE) {
            settings.onAcceptedVersionChanged(version)
        }
    }
}
