package dralalio.launcher.categorization

/**
 * What the app's start resolves (AppInitializer) to keep the apps' categorization running: the
 * [CategorizationTracker].
 */
interface CategorizationProvider
