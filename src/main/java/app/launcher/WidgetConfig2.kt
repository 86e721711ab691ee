package app.launcher

/**
 * A widget stack: the widgets that share one place on the home screen, the front one shown and
 * the others a swipe away. A place that is not a stack holds a single widget. It starts with
 * [initial]; [onChanged] gets the stack after each change (the home widget's stack stores it),
 * [onRemoved] each widget that left it (removed, replaced or cleared away).
 */
class WidgetConfig2(initial: List<ClassSourceRecord> = emptyList(), private val onChanged: (List<ClassSourceRecord>) -> Unit = {}, private val onRemoved: (ClassSourceRecord) -> Unit = {}) {
    private val stack = ArrayList(initial)

    val widgets: List<ClassSourceRecord>
        get() = synchronized(stack) { ArrayList(stack) }

    /** The widget the stack's pages were swiped to last, shown in front again when a new tile shows the stack; null for the first. */
    @Volatile
    var shown: ClassSourceRecord? = null

    fun push(widget: ClassSourceRecord) {
        synchronized(stack) { stack.add(widget) }
        // Pushed on top of the stack: the widget added is the one in front.
        shown = widget
        onChanged(widgets)
    }

    /** Puts [widget] in place of the stack's widget with its record id. */
    fun replace(widget: ClassSourceRecord) {
        synchronized(stack) { stack.replaceAll { if (it == widget) widget else it } }
        onChanged(widgets)
    }

    fun remove(widget: ClassSourceRecord) {
        if (synchronized(stack) { stack.remove(widget) }) onRemoved(widget)
        onChanged(widgets)
    }

    fun clear() {
        val removed = synchronized(stack) { ArrayList(stack).also { stack.clear() } }
        removed.forEach(onRemoved)
        onChanged(widgets)
    }

    companion object {
        /** Whether both lists hold the same record objects in the same order. */
        @JvmStatic
        fun sameRecords(first: List<*>, second: List<*>): Boolean =
            first.size == second.size && first.indices.all { first[it] === second[it] }
    }
}
