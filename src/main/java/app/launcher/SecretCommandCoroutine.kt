package app.launcher

import app.launcher.ActionDispatcher2 as DebugActionHandler
import dralalio.launcher.secretcmd.SecretCommandHelper
import dralalio.launcher.secretcmd.`SecretCommandHelper$runCommandInternal$DebugUsageData` as DebugUsageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

/**
 * Suspend action run for a secret command, selected by [index].
 */
class SecretCommandCoroutine(
    private val owner: SecretCommandHelper,
    private val index: Int
) {

    /**
     * Index 0 encodes the debug usage data and hands it to the host together with
     * the support mailer; any other index clears disabled app restrictions.
     */
    suspend operator fun invoke(): Any? {
        // Any index other than 0 deletes disabled app restrictions, so an unexpected index runs
        // the destructive branch.
        return when (index) {
            0 -> {
                // Collection runs on the IO dispatcher so the caller's dispatcher is not blocked
                // while gathering usage data.
                val data = withContext(Dispatchers.IO) { owner.collectDebugUsageData() }
                val sData = Json { prettyPrint = true }.encodeToString(
                    DebugUsageData.serializer(),
                    data
                )

                // The mailer comes from the global Koin container, so it must be registered before
                // index 0 runs.
                val supportMailer = (GlobalContext.get().get<SupportMailer>())
                (owner.breakerHost as AppCompatHost).execute(
                    DebugActionHandler(21, sData, supportMailer)
                )
                // Returns Unit so both branches yield a value.
                Unit
            }

            else -> owner.launcherRepository.value.deleteDisabledAppRestrictions()
        }
    }
}
