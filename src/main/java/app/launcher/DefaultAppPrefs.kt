package app.launcher

/**
 * The preferences of another app version, met at start ([storedVersion] is the stored version,
 * not 0 and not 1517): the start only notes them; no migration runs and the stored version stays.
 */
class DefaultAppPrefs(@JvmField val storedVersion: Int)
