package app.launcher

/** What the icon loader's listener (ObjectHolder kind 0, ProviderFactory 7) keeps second; only held. */
interface ProviderRegistry
