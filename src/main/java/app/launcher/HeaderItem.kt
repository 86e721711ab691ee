package app.launcher

/**
 * The title of a screen: its text, its style (1 the large title) and whether it shows a back
 * arrow.
 */
class HeaderItem(
    @JvmField val text: CharSequence,
    @JvmField val style: Int,
    @JvmField val showBack: Boolean
)
