package app.launcher

/**
 * Observes for the search toolbar: kind 0 the list position up to which the toolbar stays away
 * (none: the toolbar is not shown), kind 1 whether the side scrollbar is shown.
 */
class ToolbarStateObserver(@JvmField val controller: ToolbarController, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            controller.scrollThreshold = value as Int?
            controller.showToolbar = value != null
            controller.animateToolbar()
        } else {
            controller.updateVisibility()
        }
    }
}
