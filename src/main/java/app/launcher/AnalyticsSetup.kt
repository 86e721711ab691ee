package app.launcher

import android.content.SharedPreferences
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics

/** A boolean setting under [key] as a property delegate; [onChange] is told of each later change with the new value. */
fun SharedPreferences.asLazyBooleanPref(
    key: String,
    defaultValue: Boolean,
    onChange: (Boolean) -> Unit,
): PreferenceProperty<Boolean> =
    PreferenceProperty(PrefDelegates.booleanPref(this, key, defaultValue), onChange)

/** Applies [block] to the app's crash reporter. */
fun configureCrashlytics(block: (FirebaseCrashlytics) -> Unit) {
    block(Firebase.crashlytics)
}
