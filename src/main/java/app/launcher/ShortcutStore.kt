package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * The store of the launcher's shortcuts, shared in one scope by the launcher-apps access and the
 * shortcut coordinator: its preferences, the scope its work runs in and the reminders flow it
 * reports to.
 */
class ShortcutStore(
    @JvmField val prefs: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val reminderFlow: ReminderFlow
)
