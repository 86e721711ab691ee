package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

// DialogBuilder under the names CallbackDispatcher's sheets use.

/** The header shows the icon ([DialogBuilder.hasIcon]). */
var DialogBuilder.showIcon: Boolean
    get() = hasIcon
    set(value) {
        hasIcon = value
    }

/** A tap on an item closes the sheet (the opposite of [DialogBuilder.keepOpen]). */
var DialogBuilder.dismissOnClick: Boolean
    get() = !keepOpen
    set(value) {
        keepOpen = !value
    }

/** Custom content from [layoutRes], bound by [binder] once inflated. */
fun DialogBuilder.setContentView(layoutRes: Int, binder: Any?) {
    setContent(layoutRes, binder)
}

/**
 * A switch under the message, labelled with the dialog's title, showing [state] and setting it
 * when flipped; [withDivider] puts a divider above it.
 */
fun DialogBuilder.addToggle(state: MutableStateFlow<Boolean>, withDivider: Boolean) {
    if (withDivider) {
        addDivider()
    }
    setSwitchFooter(title, null, state.value, { _: Any?, _: Any?, checked: Any? ->
        state.value = checked as Boolean
        Unit
    }, null)
}
