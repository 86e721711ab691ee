package app.launcher

import android.content.Context
import android.content.SharedPreferences

/** What the start hands the terms acceptance flow when the user must accept newer terms. */
class TermsRequest(
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val router: LauncherRouter,
    @JvmField val tracker: TermsAcceptanceManager,
)
