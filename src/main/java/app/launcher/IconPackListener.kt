package app.launcher

/** Told when the selected icon pack changes. */
fun interface IconPackListener {
    fun notifyChanged()
}

/** The listeners of a list that holds [IconPackListener]s (the icon pack manager's). */
@Suppress("UNCHECKED_CAST")
val CallbackList.callbacks: List<IconPackListener>
    get() = items as List<IconPackListener>
