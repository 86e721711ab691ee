package app.launcher

import android.Manifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks for the calendar access in the shown activity; granted, [granted] runs on the main thread.
 * The agenda's "Show appointments" row (MenuActionHandler 1, shown while the access is missing)
 * has the agenda read its events again; the agenda tip's OK (OkayAction 0) opens the agenda the
 * tap on the date was for.
 */
class CalendarAccessRequest(private val permissions: Any, private val granted: Runnable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((permissions as PermissionRequester).requestPermission(Manifest.permission.READ_CALENDAR)) {
            withContext(Dispatchers.Main) { granted.run() }
        }
    }
}
