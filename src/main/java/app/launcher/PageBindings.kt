package app.launcher

/**
 * What the navigator's page controller is built with at the start (AppInitializer), beside the
 * home controller; only held: no code reads PageController's parts, so none is set.
 */
class PageBindings(
    @JvmField val pageAdapter: Any? = null,
    @JvmField val pageIndicator: Any? = null,
    @JvmField val pageScroller: Any? = null,
    @JvmField val pageStore: Any? = null,
    @JvmField val pageAnimator: Any? = null,
)
