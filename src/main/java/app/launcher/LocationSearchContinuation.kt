package app.launcher

import android.widget.EditText
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.launcher.WeatherLocationRepository.Companion.parseCoordinates

/**
 * Writes its result into the shared lookupItem holder rather than returning it, so the caller that
 * owns the holder reads the found location or null after invoke finishes.
 */
private class LocationSearchContinuation(val editText: EditText, val lookupItem: Ref.ObjectRef<ListEntry?>, val searchService: WeatherLocationRepository, val inputLayout: TextInputLayout, val host: ItemHolder2) {
    suspend operator fun invoke() {
        val query = editText.getText().toString()

        try {
            lookupItem.element = searchService.parseCoordinates(query)
        } catch (e: IOException) {
            inputLayout.setError(host.variant.getString(R.string.error_no_server_connection))
            // Clearing the holder on failure keeps a result from an earlier search from triggering
            // onLocationFound.
            lookupItem.element = null
        } catch (e: EmptyLocationException) {
            inputLayout.setError(host.variant.getString(R.string.dialog_weather_location_no_results))
            lookupItem.element = null
        }
        // Reached after a handled failure too; the null check limits onLocationFound to a
        // successful parse.
        if (lookupItem.element != null)
            host.onLocationFound()
    }
}
