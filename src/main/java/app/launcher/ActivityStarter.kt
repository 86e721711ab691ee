package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle

/**
 * The screen in front as flows that start activities use it: its strings, and starting an
 * activity to wait for its outcome.
 */
abstract class ActivityStarter(base: Context) : ContextWrapper(base) {

    /**
     * Starts the activity [factory] builds and suspends until it returns.
     */
    abstract suspend fun launchForResult(factory: IntentFactory): RequestStatus

    /**
     * Two strings joined by the [format] string, such as "title · subtitle".
     */
    fun titleWithSubtitle(format: Int, title: Int, subtitle: Int): String =
        getString(format, getString(title), getString(subtitle))

    companion object {
        /**
         * Starts the activity in a new task; false when no activity handles the intent.
         */
        @JvmStatic
        fun start(intent: Intent, context: Context, options: Bundle?): Boolean = try {
            context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
