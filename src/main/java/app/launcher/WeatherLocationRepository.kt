/*
 * Coordinates how the home screen's weather location is chosen and refreshed. Blocking checks run
 * through withContext on IO, Default or Main, while dialogs and UI steps are posted through
 * uiRunner, and the activity is only passed along as a WeakReference. onWeatherRequested branches
 * into updateWeatherIfNeeded or refreshForecast, and both can end in showWeatherUpdate or
 * cacheForecast. cacheForecast gets a location from fetchLocationName or askForLocation, which
 * read the dialog's answer from a Ref.ObjectRef after showSuspended returns. It also builds sample
 * forecast rows and parses typed coordinates or longitudes.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import dralalio.launcher.backend.weather.model.WeatherCondition
import dralalio.launcher.ui.HomeActivity
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that coordinates weather updates and the weather location settings.
 */
internal class WeatherLocationRepository(
    val context: Context,
    val preferences: SharedPreferences,
    val permissionHolder: PermissionHolder2,
    val locationProvider: ColorSettings,
    val weatherService: BreakerStatus,
    val forecastCache: ForecastCache,
    val uiRunner: BreakerHost,
    val settingsStore: ActivityHost,
    val permissionChecker: PermissionChecker,
    val locationSettings: IconPackCallback,
    val weatherPreferences: WeatherPreferences2,
    @JvmField
    val locationResolver: AdapterState,
    val weatherConfig: ErrorHandlerHost,
) : LocationSearchModel(weatherPreferences), SurveyAnswerSetterFive<HomeActivity, Set<String>> {

    /**
     * Shows the weather update; unless [fromPermissionRequest] is set, a background check has to pass first
     */
    suspend fun showWeatherUpdate(activityRef: WeakReference<HomeActivity>, fromOnCreate: Boolean, fromPermissionRequest: Boolean) {
        // The background check is skipped when coming from a permission request, so
        // onWeatherRequested's AUTOMATIC path always goes straight to ShowWeatherLambda.
        if (!fromPermissionRequest) {
            val allowed = withContext(Dispatchers.Default, RepositoryCheckLambda(this, null, 0))

            // A failed check posts step 20 instead and the weather update is never shown.
            if (!allowed) {
                uiRunner.runOnCodeExecution(StepAction(20))
                return
            }
        }
        uiRunner.runOnCodeExecution(ShowWeatherLambda(fromOnCreate, fromPermissionRequest, this, activityRef))
    }

    /**
     * Asks how the weather should be updated and acts on the answer
     */
    suspend fun updateWeatherIfNeeded(activityRef: WeakReference<HomeActivity>, throwing: Boolean) {
        // With both false, the only way forward is a positive answer to the step 19 dialog, which
        // leads to cacheForecast.
        val shouldUpdate = throwing || FeatureFlags.forecastEnabled
        if (!shouldUpdate) {
            val buttonClicked = uiRunner.showSuspended(StepAction(19))
            if (buttonClicked != ConfirmResult.POSITIVE) return
            cacheForecast(activityRef)
        } else {
            // NEGATIVE picks a location by hand, POSITIVE refreshes with fromOnCreate false and
            // fromPermissionRequest equal to throwing, and any other result leaves things
            // unchanged.
            when (uiRunner.showSuspended(OnboardingFlow(throwing, 6))) {
                ConfirmResult.NEGATIVE -> cacheForecast(activityRef)
                ConfirmResult.POSITIVE -> refreshForecast(activityRef, false, throwing)
                else -> {} // Third button: nothing to do
            }
        }
    }

    /**
     * Lets the user pick at most one choice
     */
    suspend fun getSingleForecast(): LocationChoice? {
        // A dialog built with mode 1 returns its selected options; an empty selection makes this
        // return null.
        val choices = uiRunner.showChoices(ConditionsLambda(this, 1)).options
        // More than one selected option throws IllegalArgumentException rather than silently
        // taking the first.
        require(choices.size <= 1)
        return choices.firstOrNull() as LocationChoice?
    }

    /**
     * Builds list of sample forecasts based on temperature preferences
     */
    fun buildDailyForecasts(): ArrayList<DailyForecastItem> {
        // Read once, so every row in the list uses the same unit.
        val temperatureUnit = (locationResolver as WeatherPreferences).getTemperatureUnit()
        val input = arrayOf(
            28F to WeatherCondition("clear sky", 800, "01d"),
            12F to WeatherCondition("moderate rain", 501, "10d"),
            12F to WeatherCondition("squalls", 771, "50d"),
            22F to WeatherCondition("clear sky", 800, "01n"),
            26F to WeatherCondition("few clouds", 802, "03d"),
            -2F to WeatherCondition("snow", 601, "13d"),
            17F to WeatherCondition("drizzle", 301, "09d"),
            10F to WeatherCondition("few clouds", 801, "02n"),
            32F to WeatherCondition("thunderstorm", 211, "11n"),
            18F to WeatherCondition("overcast clouds", 803, "04dn"),
            0F to WeatherCondition("sleet", 611, "13d"),
            3F to WeatherCondition("fog", 741, "50d"),
            16F to WeatherCondition("heavy intensity shower rain", 522, "09d"),
        ).toList()
        // Each pair becomes one DailyForecastItem with time 0L; in Celsius the degree is used as
        // is, so 28F keeps 28 before formatting, and in Fahrenheit it goes through
        // celsiusToFahrenheit first.
        return input.map { (degree, condition) ->
            val tempDegree = when (temperatureUnit) {
                TemperatureUnit.CELSIUS -> degree
                TemperatureUnit.FAHRENHEIT -> celsiusToFahrenheit(degree)
            }
            val temperatureStr = formatTemperature(tempDegree)
            tempDegree.roundToIntegerString()
            // The unit symbol is appended to the rounded value, while temperatureStr keeps the
            // formatTemperature output.
            val suffixedTemperatureStr = "${tempDegree.roundToIntegerString()}${temperatureUnit.symbol}"
            val icon = getIconRes(condition)
            DailyForecastItem(0L, temperatureStr, suffixedTemperatureStr, icon)
        } as ArrayList<DailyForecastItem>
    }

    /**
     * Requests refresh of weather needs
     */
    fun requestRefresh() {
        // Posts the same ConditionsLambda used by getSingleForecast, but with mode 0 and without
        // waiting for a result.
        uiRunner.runOnCodeExecution(ConditionsLambda(this, 0))
    }

    /**
     * Gets a location from the user and hands it to the activity
     */
    suspend fun cacheForecast(activityRef: WeakReference<HomeActivity>) {
        // A false result from the IO check leads to the coordinate dialog, and a true result leads
        // to the location search. A null from either one returns early, so the activity is never
        // handed an empty location.
        val location = if (!withContext(Dispatchers.IO, GeocoderCheckContinuation(2, 3, null) as suspend CoroutineScope.() -> Boolean)) {
            val latLng = fetchLocationName() ?: return
            // Coordinates typed by hand carry no second value in the ListEntry.
            ListEntry(latLng, null)
        } else {
            askForLocation() ?: return
        }
        uiRunner.runOnCodeExecution(DialogLambda(location, this, activityRef, 18))
    }

    /**
     * Asks for confirmation, then shows the weather update
     */
    suspend fun refreshForecast(activityRef: WeakReference<HomeActivity>, fromOnCreate: Boolean, fromPermissionRequest: Boolean) {
        // Only a true result from the Main-thread confirmation continues to showWeatherUpdate.
        if (withContext(Dispatchers.Main, ForecastLambda(this, null, 3))) {
            showWeatherUpdate(activityRef, fromOnCreate, fromPermissionRequest)
        }
    }

    /**
     * Asks for coordinates in the edit location dialog, starting from the saved location
     */
    suspend fun fetchLocationName(): LatLng? {
        val locationRef = Ref.ObjectRef<LatLng?>()
        // The saved location and a number format for the default locale are passed in, so the
        // dialog can prefill the fields and parse decimal separators the way the locale writes
        // them.
        val savedLocation = (locationResolver as WeatherPreferences).getLocation()
        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        val listEntry = SwitchLambda(savedLocation, this, numberFormat, locationRef)
        uiRunner.showSuspended(listEntry)
        // Null when the dialog returned without storing coordinates in locationRef.
        return locationRef.element
    }

    /**
     * Asks the user for a location
     */
    suspend fun askForLocation(): ListEntry? {
        // Same pattern as fetchLocationName: DispatchFunction fills locationRef, and the value is
        // read only after showSuspended has returned.
        val locationRef = Ref.ObjectRef<ListEntry?>()
        val entry = DispatchFunction(7, locationRef, this)
        uiRunner.showSuspended(entry)
        return locationRef.element
    }

    internal companion object {
        /** Marks an e-mail input (the account e-mail dialog) for autofill; hints need API 26. */
        @JvmStatic
        fun getTag(editText: EditText) {
            if (FeatureFlags.postalAutofill) {
                editText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            }
        }

        /**
         * Same flag check as getTag, but it marks the field for postal addresses instead of
         * e-mail.
         */
        fun EditText.setPostalAddressHint() {
            if (FeatureFlags.postalAutofill) {
                setAutofillHints(View.AUTOFILL_HINT_POSTAL_ADDRESS)
            }
        }

        /**
         * Decides how to update the weather, based on a background check and the user's choice
         */
        suspend fun WeatherLocationRepository.onWeatherRequested(activityRef: WeakReference<HomeActivity>) {
            // If the context check fails, the choice dialog is skipped and the flow falls back to
            // the non-throwing update path.
            val available = withContext(Dispatchers.IO, ContextCheckLambda(1, context, null))
            if (!available) {
                updateWeatherIfNeeded(activityRef, false)
                return
            }
            // AUTOMATIC refreshes as if from onCreate and from a permission request, so the
            // background check is skipped. ASK goes through the dialog path with throwing set, and
            // no choice does nothing.
            when (getSingleForecast()) {
                LocationChoice.AUTOMATIC -> refreshForecast(activityRef, true, true)
                LocationChoice.ASK -> updateWeatherIfNeeded(activityRef, true)
                else -> {}
            }
        }

        /**
         * Helper function to resolve a location from coordinates or a name
         */
        suspend fun WeatherLocationRepository.parseCoordinates(text: String): ListEntry? {
            // The lambda throws EmptyLocationException itself, so empty text never raises
            // require's IllegalArgumentException.
            require(text.isNotEmpty()) { throw EmptyLocationException() }
            // Text counts as coordinates only with no letters and at least one space. For example,
            // "48.1, 11.5" qualifies, but "Paris" does not.
            val isCoordinates = text.any(Char::isLetter).not() && text.contains(" ")
            var latLng: LatLng? = null
            if (isCoordinates) {
                val data = try {
                    text.split(" ", ",")
                        .mapNotNull {
                            // Splitting "48.1, 11.5" on space and comma gives "48.1", "" and
                            // "11.5"; the empty piece is dropped, which leaves [48.1, 11.5].
                            if (it.isNotEmpty()) it.toFloat() else null
                        }
                } catch (exc: NumberFormatException) {
                    null
                }
                data?.let {
                    // Exactly two numbers are needed, within ±90 for latitude and ±180 for
                    // longitude; "95 10" fails this and falls through to a name lookup of the raw
                    // text.
                    if (data.size == 2 && abs(data[0]) <= 90 && abs(data[1]) <= 180) {
                        latLng = LatLng(data[0], data[1])
                    }
                }
            }

            // get possible locations from the user input
            latLng?.let { coordinates ->
                return withContext(Dispatchers.IO, DrawableIconLoader(this, coordinates, null, 3) as suspend CoroutineScope.() -> ListEntry?)
            }
            // Only the name lookup turns a null result into EmptyLocationException, while a
            // coordinate lookup may return null.
            return withContext(Dispatchers.IO, DrawableIconLoader(this, text, null, 4) as suspend CoroutineScope.() -> ListEntry?)
                ?: throw EmptyLocationException()
        }

        /**
         * Helper function to parse longitude from string
         */
        fun WeatherLocationRepository.parseLongitude(numberFormat: NumberFormat, string: String): Float? {
            return try {
                // Parsing follows the given locale, so "8,5" gives 8.5 in a comma-decimal locale.
                // Values outside ±180 return null, and so does text with no leading number,
                // through ParseException.
                numberFormat.parse(string)?.toFloat()
                    ?.takeIf { it in -180.0f..180.0f }
            } catch (exc: ParseException) {
                null
            }
        }
    }
}
