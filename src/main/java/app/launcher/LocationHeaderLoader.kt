/*
 * Fills the location header by getting a location either on demand or through a refresh, turning
 * it into an address on the IO dispatcher, and saving that address. It then replaces the loading
 * animation with the address text and finishes the holder. Both the success path and the
 * non-resolvable error path use the same sequence: wait, fade the animation out, hide it, set the
 * text, fade the text in, wait two seconds, then finish. A NoLocationException only reports the
 * error and returns, so it never calls finish.
 */
package app.launcher

import android.content.Context
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers

/**
 * Fetches the user's current location, resolves a human-readable address, and animates
 * the result into the header view with a lottie fade-out / fade-in transition.
 */
internal suspend fun loadLocationHeader(
    onDemand: Boolean,
    repository: WeatherLocationRepository,
    weakContext: WeakReference<Context>,
    uiCallbacks: UiCallbacks,
    refreshMeteo: Boolean,
    itemHolder2: ItemHolder2,
    view: View,
) {
    (itemHolder2.preferences as TitleBuilderCoroutine).buildDailyForecasts()
    val lottieAnimationView = view.findViewById<LottieAnimationView>(R.id.animation_view)
    val headerTextView = view.findViewById<TextView>(R.id.header_text_view)
    // The location comes only from this try, and both catch blocks return, so the code after it
    // always has a location.
    val location = try {
        if (onDemand) {
            repository.weatherPreferences.requestLocation(weakContext)
        } else {
            when (FeatureFlags.locationSettings) {
                true -> repository.weatherPreferences.requestRefresh()
                false -> throw SwitchCaseException(false)
            }
        }
    } catch (e: ExpectedNoLocationException) {
        // A resolvable error finishes the holder at once without showing a message, while any
        // other cause shows the error text first.
        when (e.error) {
            is ResolvableApiException -> itemHolder2.finish()
            else -> {
                val message = itemHolder2.context.getString(R.string.error_no_location)
                // This uses the same 600 ms pause as the success path, so an error message appears
                // on the same schedule as an address.
                delay(600L)
                lottieAnimationView
                    .animate()
                    .alpha(0f)
                    .setInterpolator(AnimationInterpolators.exit)
                    .setDuration(250L)
                    .awaitAnimation()
                lottieAnimationView.visibility = View.GONE
                lottieAnimationView.k11Iwt8eCI0AxSrN7UDqflz4ka7T()
                headerTextView.text = message
                // The success path passes true here instead of false.
                uiCallbacks.headerController.setHeaderVisible(headerTextView, false)
                headerTextView
                    .animate()
                    .alpha(1f)
                    .setInterpolator(AnimationInterpolators.enter)
                    .setDuration(300L)
                    .awaitAnimation()
                delay(2000L)
                itemHolder2.finish()
            }
        }
        return 
    } catch (e: NoLocationException) {
        val message = itemHolder2.context.getString(R.string.error_no_location)
        // This path leaves the animation visible and never calls finish.
        repository.errorReporter.report(message, e)
        return 
    }
    // Only the lookup runs on IO, and execution returns to the caller's context before any view is
    // changed.
    val address = withContext(Dispatchers.IO) {
        WidgetLookupTask(
            repository = repository,
            location = location
        )
    }
    // The address is saved before the delays and animations, so cancelling during them still
    // leaves it stored.
    repository.settingsStore.saveLocation(address, refreshMeteo)
    // When the result has no address, displayName() supplies the text instead.
    val addressCollection = address.address?.formatAddress() ?: address.displayName()
    delay(600L)
    // The text appears about 850 ms after saving: 600 ms of delay plus a 250 ms fade-out, followed
    // by a 300 ms fade-in.
    lottieAnimationView
        .animate()
        .alpha(0f)
        .setInterpolator(AnimationInterpolators.exit)
        .setDuration(250L)
        .awaitAnimation()
    lottieAnimationView.visibility = View.GONE
    lottieAnimationView.k11Iwt8eCI0AxSrN7UDqflz4ka7T()
    headerTextView.text = addressCollection
    uiCallbacks.headerController.setHeaderVisible(headerTextView, true)
    headerTextView
        .animate()
        .alpha(1f)
        .setInterpolator(AnimationInterpolators.enter)
        .setDuration(300L)
        .awaitAnimation()
    delay(2000L)
    // Finish runs 2000 ms after the fade-in ends, so the address stays on screen before the holder
    // closes.
    itemHolder2.finish()
}
