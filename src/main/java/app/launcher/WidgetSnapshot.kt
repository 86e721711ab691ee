package app.launcher

/**
 * The height of a widget stack in grid rows: that of its tallest widget shown now.
 */
class WidgetSnapshot(@JvmField val rowSpan: Int) {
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
            return WidgetSnapshot(shown.maxOf { manager.getPlacement(it).span.rows })
        }
    }
}
