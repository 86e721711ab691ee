package app.launcher

/**
 * The preferences of another app version, met at start ([storedVersion] is the stored version,
 * not 0 and not 1517): the start only notes them; no migration runs and the stored version stays.
 * A known gap: OnboardingCoroutineOrphans 7 shows the original ran the pending migrations
 * (StartupMigration, Migrations.runPending), lit the release-notes badge when unseen and then
 * stored 1517; none of those classes exists in the code.
 */
class DefaultAppPrefs(@JvmField val storedVersion: Int)
