package app.launcher

/**
 * A cell that a dialog (or a settings merge) writes its result into for the code that waits on it;
 * value stays null until something is set.
 */
class ResultHolder<T> {
    @JvmField
    var value: T? = null
}
