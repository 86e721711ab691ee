package app.launcher

/**
 * The session of a navigator's screens, named by its config's session key; the start
 * (AppInitializer) creates and starts it before it builds the home and page controllers.
 * Only held: nothing reads [key] or [started] (ScreenNavigator.session is only set).
 */
class NavigatorSession(@JvmField val key: String) {
    @JvmField var started = false

    fun start() {
        started = true
    }
}
