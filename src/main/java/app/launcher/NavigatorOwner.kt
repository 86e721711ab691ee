package app.launcher

/**
 * The activity host that owns a navigator, with the lifecycle whose [NavigatorLifecycle.observers]
 * the navigator joins once the start built its home and page controllers.
 */
abstract class NavigatorOwner : ActivityHost {
    @JvmField val lifecycle = NavigatorLifecycle()

    class NavigatorLifecycle {
        @JvmField val observers = ArrayList<Any>()
    }
}
