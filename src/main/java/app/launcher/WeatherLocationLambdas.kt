package app.launcher

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.core.location.LocationManagerCompat
import app.launcher.WeatherLocationRepository.Companion.onWeatherRequested
import common.addCheckboxItem
import common.setMessage
import common.setTitleAndOptions
import common.showPrimary
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.lang.ref.WeakReference
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The blocks and dialogs WeatherLocationRepository runs. The suspend blocks keep the (completion,
// kind) arguments their callers pass; each kind named here is the only one built.

/** Kind 0: whether the device's location is turned on, which the weather for where the user is needs. */
internal class RepositoryCheckLambda(
    private val repository: WeatherLocationRepository,
    completion: Continuation<Boolean>?,
    kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val manager = repository.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}

/** Kind 1: whether the device can find its own location at all, so the weather may follow it. */
internal class ContextCheckLambda(
    kind: Int,
    private val context: Context,
    completion: Continuation<Boolean>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)
}

/** Kind 3: asks for the coarse location the forecast is looked up for; true when it is granted. */
internal class ForecastLambda(
    private val repository: WeatherLocationRepository,
    completion: Continuation<Boolean>?,
    kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        (repository.permissionHolder as PermissionRequester).requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * The weather now follows the device's location: it is switched on with a dynamic location, and
 * the dialog tells what the location is used for (the same either way the flow came here).
 */
internal class ShowWeatherLambda(
    fromOnCreate: Boolean,
    fromPermissionRequest: Boolean,
    private val repository: WeatherLocationRepository,
    activityRef: WeakReference<HomeActivity>,
) : (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? {
        repository.preferences.edit()
            .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true)
            .putBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", true)
            .apply()
        // The weather is on: the Pro weather tip's step is done, as the first commit's weather switch marks it.
        (repository.forecastCache as OnboardingManager).setFlag(true, 1024L)
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.weather_location))
        dialog.tag = "WEATHER_LOCATION"
        dialog.setMessage(context.getText(R.string.weather_location_notice), 6)
        dialog.setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, null, 62)
        return Unit
    }
}

private const val WEATHER_ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"

/**
 * Kind 0: without Pro, the way to Pro; with Pro, asks whether the weather should be shown, and on yes goes on to where it is looked up
 * for (onWeatherRequested); while it is shown, whether it should be hidden. Kind 1: the choice between following the device's location
 * ([LocationChoice.AUTOMATIC]) and a fixed place ([LocationChoice.ASK]); one click picks one and
 * closes the dialog.
 */
internal class ConditionsLambda(
    private val repository: WeatherLocationRepository,
    private val kind: Int,
) : (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? {
        val context = dialog.context
        dialog.tag = "WEATHER_LOCATION"
        if (kind == 0) {
            dialog.setTitle(context.getText(R.string.pref_weather))
            // Without Pro the weather is the Pro feature's sheet, as the other Pro features show it.
            if (!repository.locationProvider.license.isPro) {
                dialog.setMessage(context.getText(R.string.pro_bundle_weather_tip_message_v2), 6)
                dialog.setOption(repository.weatherService, false)
                dialog.showPrimary(context.getText(R.string.button_keep_disabled), null, 6)
                return Unit
            }
            // Both weather switches ask here whichever way they go: a shown weather is offered off.
            if (repository.preferences.getBoolean(WEATHER_ENABLED, false)) {
                dialog.setMessage(context.getText(R.string.weather_disable_prompt), 6)
                val onOff = { _: Any?, _: Any? -> repository.preferences.edit().putBoolean(WEATHER_ENABLED, false).apply() }
                dialog.setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, onOff, 30)
                return Unit
            }
            dialog.setMessage(context.getText(R.string.weather_enable_prompt), 6)
            // Shown in whichever activity is in front; the weather flow keeps the home screen's. It runs in the app's scope:
            // the location question's answer may come back to the activity made again (turned) under it, not to this one.
            val activity = context as ComponentActivity
            val onYes = { _: Any?, _: Any? ->
                KoinJavaComponent.get<CoroutineScope>(CoroutineScope::class.java).launch(Dispatchers.Main) {
                    repository.onWeatherRequested(WeakReference<HomeActivity>(activity as? HomeActivity))
                }
                Unit
            }
            dialog.setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, onYes, 30)
        } else {
            dialog.setTitle(context.getText(R.string.weather_location))
            dialog.addCheckboxItem(LocationChoice.AUTOMATIC, context.getText(R.string.weather_location),
                context.getText(R.string.weather_location_notice), null, null, null, false, true, null, null, 0)
            dialog.addCheckboxItem(LocationChoice.ASK, context.getText(R.string.weather_location_fixed),
                context.getText(R.string.weather_location_fixed_message), null, null, null, false, true, null, null, 0)
        }
        return Unit
    }
}
