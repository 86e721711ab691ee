package dralalio.launcher.text

/**
 * The texts shown by the title typewriter as the Koin modules bind them (TextPresenter provides
 * them).
 */
interface TextRepository
