package common

import android.content.Context
import android.content.SharedPreferences

/** The app's context and its default preferences, handed together to what needs both. */
class AppEnvironment(@JvmField val context: Context, @JvmField val preferences: SharedPreferences)
