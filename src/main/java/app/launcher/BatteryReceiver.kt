package app.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The battery line of the clock widget: follows the platform's battery broadcasts, keeps the
 * level as text ("85%") with the charging state in [status], and has the widget rebuilt on each
 * change. It also follows the preview-time override ([settings]), under which the widget shows a
 * fixed reading. The widget unregisters it when the battery line is turned off.
 */
class BatteryReceiver(@JvmField val widget: CalendarWidget) : BroadcastReceiver(), Action {
    @JvmField val context: Context = widget.appComponents.context
    @JvmField val scope: CoroutineScope = MainScope()
    @JvmField val settings: TimestampStore = widget.timeOverride as TimestampStore
    @JvmField var registered = false
    @JvmField var status: BatteryStatus? = null

    init {
        settings.listeners.addListener(this)
        val sticky = context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registered = true
        if (sticky != null) status = read(sticky)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val newStatus = read(intent)
        if (newStatus != status) {
            status = newStatus
            scope.launch { widget.updateWidget() }
        }
    }

    override fun perform() {
        widget.updateWidget()
    }

    private fun read(intent: Intent): BatteryStatus {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val percent = if (level < 0 || scale <= 0) 0 else level * 100 / scale
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val charging = plugged && state != BatteryManager.BATTERY_STATUS_FULL
        return BatteryStatus("$percent%", charging)
    }
}
