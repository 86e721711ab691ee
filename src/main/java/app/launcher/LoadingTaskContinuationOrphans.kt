package app.launcher

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

// Word for word from LoadingTaskContinuation.kt: no caller calls it, and Suspender, ShortcutDao
// and ShortcutUpdater stand nowhere yet.
fun Suspender.clearPendingShortcutFlags(): Job = launch {
    val shortcuts = GlobalContext.get().get<ShortcutDao>().getShortcuts()
    for (shortcut in shortcuts) {
        // Only shortcuts with bit 0x100 set are updated, with that bit cleared
        if ((shortcut.flags and 0x100) != 0x100) {
            continue
        }
        // A ShortcutUpdater is fetched for each matching shortcut.
        val updater = get<ShortcutUpdater>()
        updater.update(shortcut, shortcut.flags and 0x100.inv())
    }
}
