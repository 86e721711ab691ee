package app.launcher

/**
 * A controller of part of the home screen's views: attached and detached with the home views and
 * cleared when the home screen goes away.
 */
abstract class BaseController {
    abstract fun onAttached()

    abstract fun onDetached()

    abstract fun onClear()
}
