package shared

import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * What widget restoring needs from the screen in front: starting an activity for its result
 * (the bind permission dialog, a widget's configuration) and showing a short message.
 */
interface UiBridge {
    suspend fun startActivityForResult(intent: Intent): ActivityResult?

    /**
     * Starts the configuration activity of a bound widget; a provider whose configuration can't be
     * started throws WidgetCreationException.
     */
    suspend fun startWidgetConfiguration(appWidgetId: Int): ActivityResult?

    fun showMessage(message: CharSequence)
}
