package app.launcher

import android.content.Context
import android.util.Base64
import dralalio.launcher.util.exception.DecException
import java.io.File
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The key of the account store (NiagaraDaemon): an AES key made at its first use and kept under its
 * id in the app's no-backup files, so a backup carries the encrypted store but not its key.
 */
object UserDataCrypto {
    @JvmStatic
    @Synchronized
    fun getKey(context: Context, keyId: String): UserDataKey {
        val file = File(context.noBackupFilesDir, keyId)
        if (!file.exists()) {
            file.writeBytes(KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded)
        }
        return UserDataKey(SecretKeySpec(file.readBytes(), "AES"))
    }
}

/** Encrypts the store's text with AES-GCM: the text is Base64 of a random 12-byte IV and the ciphertext. */
class UserDataKey(private val key: SecretKey) {
    fun encrypt(text: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** The text [content] encrypts; a DecException when it is damaged or was encrypted with another key. */
    @Throws(DecException::class)
    fun decrypt(content: String): String = try {
        val bytes = Base64.decode(content, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        String(cipher.doFinal(bytes, 12, bytes.size - 12))
    } catch (e: GeneralSecurityException) {
        throw DecException(e)
    } catch (e: IllegalArgumentException) {
        throw DecException(e)
    }
}

/** Decodes the store's text into its user data. */
object UserDataDecoder {
    @JvmStatic
    @Throws(DecException::class)
    fun decode(content: String, key: UserDataKey): NiagaraldUserData =
        NiagaraldUserData(key.decrypt(content), NiagaraldUserData.Source(content))
}

/** Reads the account store (ItemLoadingLambda 11 reads the file and decodes it with UserDataDecoder). */
class UserDataReader {
    companion object
}
