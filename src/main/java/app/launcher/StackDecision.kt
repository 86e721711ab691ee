package app.launcher

/**
 * What to do with a widget stack when a widget is added to it.
 */
sealed interface StackDecision

/**
 * Add to the stack, clear the stack first, or cancel the new widget.
 */
enum class BasicStackDecision : StackDecision {
    APPEND,
    CLEAR,
    CANCEL
}

/**
 * Replace one widget of a full stack with the new one.
 */
class ReplaceWidget(@JvmField val widget: ClassSourceRecord) : StackDecision
