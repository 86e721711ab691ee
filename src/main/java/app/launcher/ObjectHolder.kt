package app.launcher

import android.content.SharedPreferences
import android.text.TextUtils
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Holds five untyped slots whose meaning depends on the constructor used; kind tells the layouts
 * apart (0 for the provider layout, 13 for the queue layout, otherwise whatever the caller
 * passes).
 */
class ObjectHolder {

    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind

        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(store: ThemeProvider, queue: ProviderRegistry, target: SettingsHolder, input: ProfileSource, config: PendingStore, host: IconLoader) {
        this.kind = 0

        first = store
        second = queue
        third = target
        fourth = input
        // The fifth slot wraps this holder in a BoundCallback before construction finishes, and
        // host must be a DefaultListenerHost or the cast throws.
        fifth = StateConfig.withDefaults(config, BoundCallback(9, this), 15)
        (host as DefaultListenerHost).listener = this
    }


    /**
     * Queue layout: preferences, storage key, separator, pending-operation deque, and the executor
     * that runs follow-up work.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        this.kind = 13

        // The deque is created first because every queue method synchronizes on it.
        this.fourth = ArrayDeque<String>()
        this.first = preferences
        this.second = "topic_operation_queue"
        this.third = ","
        this.fifth = executor
    }

    /**
     * Only valid on the queue layout. It removes the first equal entry under the deque lock and
     * schedules TaskRunnable(11, this) only when something was removed.
     */
    fun removeItem(obj: Any?): Boolean {
        synchronized(fourth as ArrayDeque<*>) {
            val remove =
                (fourth as ArrayDeque<Any?>).remove(obj)
            if (remove) {
                (fifth as ScheduledThreadPoolExecutor).execute(
                    TaskRunnable(11, this)
                )
            }
            return remove
        }
    }

    fun peekOperation(): String? {
        synchronized(fourth as ArrayDeque<*>) {
            // Returns null when the queue is empty.
            return (fourth as ArrayDeque<*>).peek() as String?
        }
    }

    companion object {
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ObjectHolder {
            val holder = ObjectHolder(preferences, executor)
            synchronized(holder.fourth as ArrayDeque<*>) {
                val queue = holder.fourth as ArrayDeque<Any?>
                queue.clear()
                val string: String? = (holder.first as SharedPreferences)
                    .getString(holder.second as String, "")
                val separator = holder.third as String
                // A stored value without the separator loads nothing, so "a" gives an empty queue
                // while "a,b," gives [a, b].
                if (TextUtils.isEmpty(string) || !string!!.contains(separator)) {
                    return holder
                }
                // The separator is used as a regex. Empty pieces are dropped, so ",a,,b" yields
                // [a, b].
                val parts = string.split(Regex(separator))
                for (s in parts) {
                    if (!TextUtils.isEmpty(s)) {
                        queue.add(s)
                    }
                }
            }
            return holder
        }

    }
}
