package app.launcher

/**
 * The settings the app drawer reads.
 */
interface SettingsProvider
