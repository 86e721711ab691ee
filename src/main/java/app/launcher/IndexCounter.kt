package app.launcher

/**
 * The last day count the offer countdown turned into text, so the day word is rebuilt only when
 * the count changes; -1 until a count is shown.
 */
class IndexCounter {
    @JvmField var days: Int = -1
}
