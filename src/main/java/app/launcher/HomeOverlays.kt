package app.launcher

/** The screens shown over the home screen, such as the first start, while they are shown. */
class HomeOverlays {
    private val overlays = LinkedHashSet<Any>()

    fun register(overlay: Any) {
        overlays.add(overlay)
    }

    fun unregister(overlay: Any) {
        overlays.remove(overlay)
    }
}
