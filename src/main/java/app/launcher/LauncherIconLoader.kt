/*
 * Fetches the entries from actionHelper on the default dispatcher, then resolves each one into an
 * IconItem on the caller's dispatcher, keeping their order.
 */
package app.launcher

import android.content.Context


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadShortcutIcons(
    context: Context,
    actionHelper: ActionHelper,
    resolver: ShortcutIconResolver?,
): List<IconItem> {
    val items =
        withContext(Dispatchers.Default) {
            actionHelper.getIconNames()
        }
    return items.map { icon ->
        IconItem(actionHelper.resolveShortcut(context, resolver, icon, false))
    }
}
