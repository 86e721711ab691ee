/*
 * Keeps Firebase Analytics and Crashlytics collection in step with a stored user switch, and also
 * checks a user opt-out setting before analytics is used. Crashlytics collection is turned off at
 * construction. initialize then applies the stored choice off the main thread, and the preference
 * callback applies later changes. Crashlytics user ids are regenerated as random UUIDs and kept in
 * the same preferences.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseAnalyticsTracker(
    context: Context,
    @JvmField
    val preferences: SharedPreferences,
    private val userSettings: UserSettings,
) : Analytics {
    /**
     * Defaults to false, and the callback forwards each new value to setAnalyticsEnabledInternal.
     */
    private val areAnalyticsEnabledByUser: Boolean by
        preferences.asLazyBooleanPref("dralalio.launcher.key.ANALYTICS", false) { enabled ->
            setAnalyticsEnabledInternal(enabled)
        }
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        configureCrashlytics { crashlytics -> crashlytics.setCrashlyticsCollectionEnabled(false) }
    }

    override fun isAnalyticsAllowed(): Boolean {
        // Both conditions must hold, so a stored true with isUserOptedOut true still gives false.
        return areAnalyticsEnabledByUser && !userSettings.isUserOptedOut
    }

    /** Crashlytics collects reports: it is switched with the user's analytics choice. */
    fun isCrashlyticsEnabled(): Boolean = areAnalyticsEnabledByUser

    fun logEvent(
        name: String,
        developerIdentifier: String?,
    ) {
        if (isAnalyticsAllowed()) {
            firebaseAnalytics.setUserProperty(name, developerIdentifier)
        }
    }

    fun regenerateCrashlyticsUserId(registration: UserRegistration) {
        val uuid = UUID.randomUUID().toString()
        val core = registration.core
        // The id is applied on the disk-write worker, while it is stored in preferences on the
        // calling thread.
        core.workers.diskWrite.submit { core.applyUserId(uuid) }
        preferences.edit { putString("dralalio.launcher.key.CRASHLYTICS_USER_ID", uuid) }
    }

    suspend fun initialize() = withContext(Dispatchers.IO) {
        setAnalyticsEnabledInternal(areAnalyticsEnabledByUser)
    }

    private fun setAnalyticsEnabledInternal(isEnabled: Boolean) {
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(isEnabled)
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
    }
}
