package dralalio.launcher.secretcmd

import android.content.SharedPreferences
import app.launcher.CommandKind
import app.launcher.Route
import dralalio.launcher.ui.HomeActivity

/**
 * Runs the secret commands typed in the home screen's search field ([runCommandInternal], from
 * SuspendLambdaContinuation 28). The home screen holds it as its SecretCommands.
 */
abstract class SecretCommandHelper(@JvmField val homeActivity: HomeActivity) {
    /** The launcher's settings, where the debug flags are kept. */
    val preferences: SharedPreferences
        get() = homeActivity.preferences

    /**
     * Runs [command]: a debug flag's command switches the flag (as DebugUsageSuspendLambda 1 and 2
     * read them: off while not set) to the other state.
     */
    suspend fun runCommandInternal(command: Route): Any? = when (command.kind!!) {
        CommandKind.DEBUG_USAGE_BREAKER -> toggle("dralalio.launcher.key.DEBUG_USAGE_BREAKER")
        CommandKind.gvSsAw54FS -> toggle("dralalio.launcher.key.gvSsAw54FS")
    }

    private fun toggle(key: String) {
        preferences.edit().putBoolean(key, !preferences.getBoolean(key, false)).apply()
    }
}
