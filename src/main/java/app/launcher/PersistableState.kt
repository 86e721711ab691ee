package app.launcher

/**
 * What the details popup's loader works out on the background dispatcher and hands to its screen
 * state before the popup is built (StyleCategoryLoader.resolve). It carries nothing in these
 * sources, so ScreenState.checkPersistable has nothing to check.
 */
class PersistableState
