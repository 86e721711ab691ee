package app.launcher

/**
 * A row of the at-a-glance styles list (GlanceStylesAdapter): a stored style whose preview is
 * still to be loaded, a loaded style card, or a style whose load failed. [style] is the stored
 * style a click applies.
 */
sealed class StyleListItem(@JvmField val style: AtAGlanceStyle)

/** A style still to be loaded; binding its row starts the load. */
class ResultSuccess(style: AtAGlanceStyle) : StyleListItem(style)

/** A loaded style, shown as its card drawn from the loaded [preview]. */
class StyleCardItem(style: AtAGlanceStyle, @JvmField val preview: StyleBase) : StyleListItem(style)

/** A style whose load failed with [error]; its row reports the error when clicked. */
class StyleErrorItem(style: AtAGlanceStyle, @JvmField val error: Throwable) : StyleListItem(style)
