package app.launcher

/**
 * The icon loader as the Koin modules hand it on: IconLoaderImpl, the singleton ProviderFactory3
 * case 21 builds, is bound under this type too (ActionRouter case 3), and PrefsStore and ObjectHolder
 * take it by this name. The bodies once merged into this file have no caller; they stand in
 * IconLoaderOrphans.
 */
interface IconLoader
