package app.launcher

/** A part that keeps one listener: the icon loader (IconLoaderImpl), whose listener ObjectHolder kind 0 makes itself. */
open class DefaultListenerHost {
    @JvmField
    var listener: Any? = null
}
