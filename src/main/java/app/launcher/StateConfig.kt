package app.launcher

/**
 * What the icon loader's listener (ObjectHolder kind 0) keeps fifth: its PendingStore with the
 * callback bound to the holder. Nothing reads it back.
 */
class StateConfig(@JvmField val store: PendingStore, @JvmField val callback: BoundCallback) {
    companion object {
        /** The holder's call; its last argument (15) leaves every other part at its default. */
        @JvmStatic
        fun withDefaults(store: PendingStore, callback: BoundCallback, defaults: Int) = StateConfig(store, callback)
    }
}
