package app.launcher

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.weather.location.NoLocationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.Request
import java.io.File

/**
 * The weather line of the clock widget: holds the reading shown ([forecast]) and, while a
 * preview time is set, which sample forecast of the weather repository ([provider]) to show
 * ([forecastIndex], one further each minute). On every tick of the clock ([settings]) a reading
 * whose time has run out is dropped and the widget ([listener]) is rebuilt; a change of the
 * weather settings rebuilds it too. The widget tears it down when the weather line is turned off.
 * The reading comes from the forecast of the weather location ([refreshForecast]): the cached one
 * (WeatherCacheReader, 12 hours), else the backend's answer for the place, which is cached.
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
        refreshForecast(false)
    }

    /**
     * Shows the forecast of the weather location: the fixed place the settings hold, or the
     * device's current fix while the location is dynamic; [dropCache] first forgets the cached
     * forecast (the place changed). Asks the backend's `weather` for the place (`lat`, `lng`) when
     * no fresh forecast is cached, and caches its answer (a WeatherForecast) as WeatherCacheReader reads it.
     */
    fun refreshForecast(dropCache: Boolean) {
        updateRunnable?.cancel(null)
        // The place changed: the old place's reading is not shown for the new one.
        if (dropCache) forecast = null
        updateRunnable = CoroutineScope(Dispatchers.IO).launch {
            val reader = WeatherAppContext(context, weatherPreferences as WeatherPreferences)
            if (dropCache) (WeatherCacheReader(reader, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this)
            var data = (((WeatherCacheReader(reader, null, 0) as suspend CoroutineScope.() -> Any?).invoke(this)) as Result<*>).getOrNull()
            if (data == null) {
                val place = try {
                    if (preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                        LocationSource(context).requestLocation()
                    } else {
                        (weatherPreferences as WeatherPreferences).location
                    }
                } catch (e: NoLocationException) {
                    null
                } ?: return@launch
                val body = try {
                    val url = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegment("weather")
                        .addQueryParameter("lat", place.lat.toString()).addQueryParameter("lng", place.lng.toString()).build()
                    analytics.fetch(Request.Builder().url(url).build()) { it }
                } catch (e: java.io.IOException) {
                    return@launch
                }
                // A newer refresh (another place) cancelled this one meanwhile: its forecast is not cached.
                ensureActive()
                File(context.cacheDir, "weather2").writeText(body)
                data = (((WeatherCacheReader(reader, null, 0) as suspend CoroutineScope.() -> Any?).invoke(this)) as Result<*>).getOrNull()
            }
            val reading = (data as? WeatherData)?.getPrecipitationSummary(System.currentTimeMillis())
            withContext(Dispatchers.Main) { setReading(reading) }
        }
    }

    /** Shows [item] until its time runs out. */
    fun setReading(item: DailyForecastItem?) {
        forecast = item
        listener?.updateWidget()
    }

    override fun perform() {
        forecastIndex++
        // The moment itself, not the clock's local minute: in the hour the clocks go back that minute comes twice.
        val now = System.currentTimeMillis()
        // No reading (the last fetch failed, e.g. no network yet) is sought again at each tick too,
        // and one in another unit than the chosen one (the locale's, after a change of region) is made again.
        val unit = (weatherPreferences as WeatherPreferences).temperatureUnit.symbol
        if ((forecast?.validUntil ?: Long.MIN_VALUE) < now || forecast?.label?.endsWith(unit) == false) {
            forecast = null
            // The next reading: from the cached forecast while it is fresh, else fetched anew.
            if (updateRunnable?.isActive != true) refreshForecast(false)
        }
        listener?.updateWidget()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != null && key.contains("WEATHER_LOCATION")) refreshForecast(true)
        if (key == "dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT") refreshForecast(false)
        if (key != null && key.contains("WEATHER")) listener?.updateWidget()
    }
}
