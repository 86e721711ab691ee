package app.launcher

import android.widget.EditText
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.launcher.WeatherLocationRepository.Companion.parseCoordinates

/**
 * Writes its result into the shared lookupItem holder rather than returning it, so the caller that
 * owns the holder reads the found location or null after invoke finishes.
 */
internal class LocationSearchContinuation(val editText: EditText, val lookupItem: Ref.ObjectRef<ListEntry?>, val searchService: WeatherLocationRepository, val inputLayout: TextInputLayout, val host: DialogBuilder) : suspend (CoroutineScope) -> Unit {
    /** As Java builds it, the way it builds a suspend lambda: the completion is unused. */
    constructor(editText: EditText, lookupItem: Ref.ObjectRef<ListEntry?>, searchService: WeatherLocationRepository, inputLayout: TextInputLayout, host: DialogBuilder, completion: Continuation<*>?) : this(editText, lookupItem, searchService, inputLayout, host)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val query = editText.getText().toString()

        try {
            lookupItem.element = searchService.parseCoordinates(query)
        } catch (e: IOException) {
            inputLayout.setError(host.context.getString(R.string.error_no_server_connection))
            // Clearing the holder on failure keeps a result from an earlier search from triggering
            // the dismiss.
            lookupItem.element = null
        } catch (e: EmptyLocationException) {
            inputLayout.setError(host.context.getString(R.string.dialog_weather_location_no_results))
            lookupItem.element = null
        }
        // Reached after a handled failure too; the null check limits the dismiss to a
        // successful parse.
        if (lookupItem.element != null)
            host.dismiss()
    }
}
