package app.launcher

import android.os.Bundle

/**
 * The analytics tracker as the app gets it; the companion logs named events.
 */
interface Analytics {
    /** The user has allowed analytics. */
    fun isAnalyticsAllowed(): Boolean

    companion object {
        @JvmStatic
        @JvmOverloads
        fun logEvent(name: String, params: Bundle? = null) {
            AnalyticsLogger.logEvent(name, params)
        }
    }
}
