package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import java.time.ZoneId

/**
 * The weather line of the clock widget: holds the reading shown ([forecast]) and, while a
 * preview time is set, which sample forecast of the weather repository ([provider]) to show
 * ([forecastIndex], one further each minute). On every tick of the clock ([settings]) a reading
 * whose time has run out is dropped and the widget ([listener]) is rebuilt; a change of the
 * weather settings rebuilds it too. The widget tears it down when the weather line is turned off.
 */
class LocationTracker(
    @JvmField val analytics: HttpClientHolder,
    @JvmField val launcherConfig: LauncherConfig,
    @JvmField val context: Context,
    @JvmField val permissions: PermissionHolder2,
    @JvmField val preferences: SharedPreferences,
    notifier: BreakerNotifier,
    @JvmField val provider: SurveyAnswerSetterFive<*, *>,
    @JvmField val settings: AnswerMapper,
    @JvmField val json: Json,
    @JvmField val weatherPreferences: AdapterState,
    @JvmField val defaults: Defaults,
    @JvmField val weatherSettings: WeatherPreferences2,
    @JvmField val tokenClient: TokenClient,
    @JvmField val remoteConfig: RemoteConfigStore,
) : SharedPreferences.OnSharedPreferenceChangeListener, Action {

    @JvmField val hintStore: CacheStore = notifier as CacheStore
    @JvmField var listener: CalendarWidget? = null
    @JvmField var updateRunnable: Job? = null
    @JvmField var forecastIndex = 0
    @JvmField var forecast: DailyForecastItem? = null

    init {
        (settings as AppConfigProvider).timeListeners.addListener(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /** Shows [item] until its time runs out. */
    fun setReading(item: DailyForecastItem?) {
        forecast = item
        listener?.updateWidget()
    }

    override fun perform() {
        forecastIndex++
        val now = (settings as AppConfigProvider).now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        if ((forecast?.validUntil ?: Long.MAX_VALUE) < now) forecast = null
        listener?.updateWidget()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != null && key.contains("WEATHER")) listener?.updateWidget()
    }
}
