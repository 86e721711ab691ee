package app.launcher

/**
 * What the details popup's loader works out on the background dispatcher and hands to its screen
 * state before the popup is built (StyleCategoryLoader.resolve). What it holds is not in these
 * sources: ScreenState.checkPersistable throws naming itself.
 */
class PersistableState
