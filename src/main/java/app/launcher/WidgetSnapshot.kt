package app.launcher

/**
 * The height of a widget stack in grid rows: that of its tallest widget shown now ([rowSpan], the
 * resize slider's [value]); [bounds] holds the rows the stack's widgets may take, one row up to the
 * most any of them may grow to.
 */
class WidgetSnapshot(@JvmField val rowSpan: Int, @JvmField val bounds: Bounds) {
    /** The rows a resize may choose from. */
    class Bounds(@JvmField val range: IntRange)

    val value: Float
        get() = rowSpan.toFloat()

    companion object {
        /**
         * Null when none of the stack's widgets is shown (every item missing or a placeholder).
         */
        @JvmStatic
        fun create(
            manager: WidgetHostManager,
            widgets: List<ClassSourceRecord>,
            shownItems: List<WidgetItem?>
        ): WidgetSnapshot? {
            val shown = widgets.filterIndexed { index, _ -> shownItems.getOrNull(index) != null }
            if (shown.isEmpty()) return null
            val spans = shown.map { manager.getPlacement(it).span }
            return WidgetSnapshot(spans.maxOf { it.rows }, Bounds(1..spans.maxOf { it.maxRows }))
        }
    }
}
