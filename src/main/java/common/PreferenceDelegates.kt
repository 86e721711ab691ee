package common

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

/** A value kept in SharedPreferences under one key (see app.launcher.PreferenceProperty). */
typealias PreferenceProperty<T> = app.launcher.PreferenceProperty<T>

fun intPreference(preferences: SharedPreferences, key: String, defaultValue: Int): PreferenceProperty<Int> =
    PreferenceProperty(preferences, key, defaultValue)

fun booleanPreference(preferences: SharedPreferences, key: String, defaultValue: Boolean): PreferenceProperty<Boolean> =
    PreferenceProperty(preferences, key, defaultValue)

/** A state flow as a property: reading gives its value, writing sets it. */
operator fun <T> MutableStateFlow<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

operator fun <T> MutableStateFlow<T>.setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
    value = newValue
}
