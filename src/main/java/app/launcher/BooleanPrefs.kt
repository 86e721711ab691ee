package app.launcher

import android.content.SharedPreferences

/** Stores [value] under [key]: Kotlin's receiver form of CoreUtils.putBooleanPref, which Java calls. */
fun SharedPreferences.putBooleanPref(key: String, value: Boolean) = CoreUtils.putBooleanPref(this, key, value)
