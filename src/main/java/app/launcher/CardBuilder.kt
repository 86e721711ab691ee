package app.launcher

import android.view.View

/**
 * Builds the tip cards of the home list. A card holds its message (or the text of its title) and
 * icon and shows its button's label; clicking it runs its action, performing it (dismissing) asks
 * onPositive, and both report the card's event to [notifier], which asks the event's provider
 * anew whether the card still shows.
 */
class CardBuilder(val notifier: BreakerNotifier) {

    fun build(
        context: AlertContext,
        title: Int = 0,
        message: CharSequence? = null,
        buttonText: Int = 0,
        icon: Int = 0,
        onPositive: ((AlertDialogHandle) -> Any?)? = null,
        action: ((View) -> Unit)? = null,
    ): AlertDialogHandle = card(context, title, message, buttonText, icon, onPositive, action?.let { { _: AlertDialogHandle, view: View -> it(view) } })

    private fun card(
        context: AlertContext,
        title: Int,
        message: CharSequence?,
        buttonText: Int,
        icon: Int,
        onPositive: Function1<AlertDialogHandle, *>?,
        action: Function2<AlertDialogHandle, View, *>?,
    ): AlertDialogHandle {
        val text = message ?: context.getText(title)
        val buttonLabel = if (buttonText != 0) context.getText(buttonText) else null
        val binder = object : Invokable2 {
            override fun invoke(entry: Any?, view: Any?): Any? = action?.invoke(entry as AlertDialogHandle, view as View)
        }
        val condition = onPositive?.let {
            object : ItemCondition {
                override fun invoke(entry: AlertDialogHandle): Boolean = it(entry) as Boolean
            }
        }
        return AlertDialogHandle(context, text, buttonLabel, icon, null, VIEW_TYPE, binder, condition, null, notifier)
    }

    companion object {
        /** The view type of a tip card's row (TileGroupViewModel). */
        const val VIEW_TYPE = 42

        /**
         * The card [builder] makes in [context]; a 0 resource or a null argument is left out.
         * mask marks the arguments the caller left to default; those defaults are the 0 and null
         * values passed, so the card reads the values alone.
         */
        @JvmStatic
        fun build(
            builder: CardBuilder,
            context: AlertContext,
            title: Int,
            message: CharSequence?,
            buttonText: Int,
            icon: Int,
            onPositive: Function1<AlertDialogHandle, *>?,
            action: Function2<AlertDialogHandle, View, *>?,
            mask: Int,
        ): AlertDialogHandle = builder.card(context, title, message, buttonText, icon, onPositive, action)

        @JvmStatic
        fun `build$default`(
            builder: CardBuilder,
            context: AlertContext,
            title: Int,
            message: CharSequence?,
            buttonText: Int,
            icon: Int,
            onPositive: Function1<AlertDialogHandle, *>?,
            action: Function2<AlertDialogHandle, View, *>?,
            mask: Int,
        ): AlertDialogHandle = build(builder, context, title, message, buttonText, icon, onPositive, action, mask)
    }
}
