package app.launcher

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account's store on the device: the signed-in session's user data, encrypted with the key
 * UserDataCrypto keeps under [keyId], in the app's file "niagarald_data", so that a signed-in
 * account stays signed in when the app's process starts again (AuthManager reads it at the start).
 * Reading (ItemLoadingLambda 11), writing (LauncherJobLambda 13) and deleting (LauncherCoroutine 2)
 * run on the IO dispatcher.
 */
class NiagaraDaemon(@JvmField val context: Context, @JvmField val keyId: String = "niagarald_key") {

    /** The stored user data, null when none is stored; a failure when it can't be read or decoded. */
    suspend fun read(): Result<NiagaraldUserData?> {
        val value = withContext(Dispatchers.IO, ItemLoadingLambda(context, this, null, 11) as suspend CoroutineScope.() -> Any?)
        val data = (value as ResultValue).value
        return if (data is ResultFailure) Result.failure(data.exception) else Result.success(data as NiagaraldUserData?)
    }

    /** Stores the user data of the session [token], encrypted; false when the file can't be written. */
    suspend fun write(token: String): Boolean = withContext(Dispatchers.IO) {
        val data = NiagaraldUserData(token, NiagaraldUserData.Source(UserDataCrypto.getKey(context, keyId).encrypt(token)))
        (LauncherJobLambda(File(context.filesDir, "niagarald_data"), data, null, 13) as suspend CoroutineScope.() -> Boolean).invoke(this)
    }

    /** Deletes the stored user data: nobody is signed in at the next start. */
    suspend fun delete() {
        withContext(Dispatchers.IO, LauncherCoroutine(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}

/** The account data the store keeps: the session's [token], and [source], its encrypted form as the file holds it. */
class NiagaraldUserData(@JvmField val token: String, @JvmField val source: Source) {
    /** The encrypted text of the user data. */
    class Source(@JvmField val content: String)
}
