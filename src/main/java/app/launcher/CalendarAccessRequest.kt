package app.launcher

import android.Manifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The agenda's "Show appointments" row (MenuActionHandler 1, shown while the calendar access is
 * missing): asks for the access in the shown activity; granted, the agenda reads its events again.
 */
class CalendarAccessRequest(private val agenda: launcher.CalendarDialogAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((agenda.permissionHolder as PermissionRequester).requestPermission(Manifest.permission.READ_CALENDAR)) {
            withContext(Dispatchers.Main) { agenda.dialog?.perform() }
        }
    }
}

/**
 * The agenda tip's OK without calendar access (OkayAction 0): asks for it in the shown activity; allowed, the agenda
 * the tap on the date was for opens.
 */
class CalendarTipAccessRequest(private val state: StepState, private val widget: CalendarWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((state.permissions as PermissionRequester).requestPermission(Manifest.permission.READ_CALENDAR)) {
            withContext(Dispatchers.Main) { widget.loadCalendarEvents() }
        }
    }
}
