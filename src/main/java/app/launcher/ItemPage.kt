package app.launcher

/**
 * What a [ScopedTask] resolves to: the items its screen lists (the navigator's list, diffed in while the screen is
 * shown) and the rows the home scroll presenter shows for it.
 */
class ItemPage(@JvmField val items: List<Any?>, @JvmField val rows: List<Any?>)
