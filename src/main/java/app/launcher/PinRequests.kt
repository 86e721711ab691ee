package app.launcher

import android.content.pm.ShortcutInfo
import androidx.room.util.performBlocking
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume

/** How a pinned shortcut is to look on the home screen; handed on with the pin request. */
interface ShortcutTheme

/** A shortcut another app pinned, as the home screen placed it, with the look it was asked with. */
class NewShortcut(
    @JvmField val shortcutInfo: ShortcutInfo,
    @JvmField val theme: ShortcutTheme,
)

/**
 * A shortcut another app asks to pin, published on [model]'s app model while [continuation] waits
 * for the shortcut the home screen places for it.
 */
class PinResult(
    @JvmField val model: LauncherModel,
    @JvmField val continuation: CancellableContinuation<NewShortcut>,
    @JvmField val shortcutInfo: ShortcutInfo,
    @JvmField val theme: ShortcutTheme,
)

/** The launcher's app model as the home screen reads it: other apps' pin requests waiting to be placed. */
class DefaultLauncherAppModel {
    @JvmField val flowRequestPinShortcut = RequestFlow<PinResult>()
}

/** Published requests: [requests] holds those neither answered nor withdrawn, oldest first. */
class RequestFlow<T> {
    private val state = MutableStateFlow<List<T>>(emptyList())
    val requests: StateFlow<List<T>> get() = state

    fun publish(request: T) {
        state.update { it + request }
    }

    fun remove(request: T) {
        state.update { it - request }
    }
}

/** Counts the requests made of the home screen, so that it comes forward when one arrives. */
class RequestNotifier {
    private val count = MutableStateFlow(0L)
    val requests: StateFlow<Long> get() = count

    fun notifyRequest() {
        count.update { it + 1 }
    }
}

/**
 * Places each pin request published on [model]'s app model (createNewShortcut), as long as it
 * runs: the shortcut is stored as a pinned Shortcut row that the app list shows (flags 2 and 512,
 * as ShortcutRepository pins; the model loads such rows at every start), joins the model's
 * shortcut items, whose listeners (the home list) are told, and the waiting side gets it.
 */
suspend fun placePinRequests(model: LauncherModel) {
    (model.launcherAppModel as DefaultLauncherAppModel).flowRequestPinShortcut.requests.collect { requests ->
        for (request in requests) {
            // Placed once its accept, run on the main thread right after it was published, went through: a refused one's waiting side is cancelled.
            if (!withContext(Dispatchers.Main) { request.continuation.isActive }) continue
            val info = request.shortcutInfo
            val label = (info.shortLabel ?: info.longLabel ?: info.id).toString()
            val sectionLabel = sectionLabelOf(label)
            val user = model.iconRenderer.getSerialNumber(info.userHandle)
            // One stored before (its app asks again once reinstalled or its data cleared, which unpin it) comes back to the app list instead of a second row.
            val stored = synchronized(model) { model.deferredItems.firstOrNull { it is CheckItem && it.launchType == 0 && it.uri == info.id && it.serial == user && it.itemInfo.packageName == info.`package` } }
            val item = if (stored != null) org.koin.java.KoinJavaComponent.get<ShortcutRepository>(ShortcutRepository::class.java).createShortcut(stored, true, null) as AppItem else {
            val id = performBlocking(model.database, false, true) { connection ->
                val insert = connection.prepare("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, " +
                    "normalized_label, section_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank) " +
                    "VALUES (?, ?, ?, '', '', ?, ?, ?, 514, 0, 0, ?, 0, 0, 0, 0, 0)")
                try {
                    insert.bindText(1, info.`package`)
                    insert.bindLong(2, user)
                    insert.bindText(3, info.id)
                    insert.bindText(4, label)
                    insert.bindText(5, label.lowercase())
                    insert.bindText(6, sectionLabel)
                    insert.bindLong(7, System.currentTimeMillis())
                    insert.step()
                } finally {
                    insert.close()
                }
                val rowId = connection.prepare("SELECT last_insert_rowid()")
                try {
                    rowId.step()
                    rowId.getLong(0).toInt()
                } finally {
                    rowId.close()
                }
            }
            val placed = model.itemMapper.map(ShortcutRecord(id, info.`package`, null, user, info.id, "", label,
                WordBreakMarker.plain(label.lowercase()), sectionLabel, 514, 0, 0, null))
            synchronized(model) { model.deferredItems.add(placed) }
            ResultCollector(model).apply { added.add(placed) }.commit()
            placed
            }
            // The home list scrolls to the placed shortcut's row, as the first commit's placement does (scrollToItem).
            org.koin.java.KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java).rootScreen?.let {
                org.koin.java.KoinJavaComponent.get<HomeScrollPresenter>(HomeScrollPresenter::class.java).scrollToItem(item, it)
            }
            model.removePinRequest(request)
            if (request.continuation.isActive) request.continuation.resume(NewShortcut(info, request.theme))
        }
    }
}
