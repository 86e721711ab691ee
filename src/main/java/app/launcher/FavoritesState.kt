package app.launcher

/**
 * The home screen's favourites: the favourite apps and widgets, and the widget stack new widgets
 * go to.
 */
class FavoritesState {
    @JvmField
    val favoriteItems: MutableList<AppItem> = ArrayList()

    @JvmField
    val favoriteWidgets: MutableList<ClassSourceRecord> = ArrayList()

    @JvmField
    var activeStack: WidgetConfig2? = null
}
