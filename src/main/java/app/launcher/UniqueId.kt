package app.launcher

/**
 * The identity of a notification across its updates: the key the system gives it.
 */
data class UniqueId(@JvmField val key: String)
