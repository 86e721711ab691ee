package app.launcher

/**
 * A row of the at-a-glance styles list (GlanceStylesAdapter): a style whose preview is still to
 * be loaded, a loaded style card, or a style whose load failed.
 */
sealed class StyleListItem(@JvmField val style: StyleBase)

/** A style still to be loaded; binding its row starts the load. */
class ResultSuccess(style: StyleBase) : StyleListItem(style)

/** A loaded style, shown as its card with the loaded [preview]. */
class StyleCardItem(style: StyleBase, @JvmField val preview: Any?) : StyleListItem(style)

/** A style whose load failed with [error]; its row reports the error when clicked. */
class StyleErrorItem(style: StyleBase, @JvmField val error: Throwable) : StyleListItem(style)
