/*
 * Keeps the launcher's view of the device's user profiles. It builds two lookup maps from
 * UserManager, one from serial number to handle and one from handle to serial number. It sorts
 * each handle as primary, work or private space, and can switch quiet mode for every profile of
 * one type. The two maps are replaced under the instance lock, and types are kept in a concurrent
 * map filled on demand. The constructor builds the maps before registering for broadcasts. A
 * profile added or removed broadcast rebuilds the maps and empties the type cache.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.util.ArrayMap
import androidx.core.content.ContextCompat
import androidx.collection.LongSparseArray
import dralalio.launcher.item_info.SetQuietModeException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UserProfileManager(context: Context, modelContext: ModelContext, launcherApps: LazyValue2) : Marker6, ProfileListener {
    val userManager: UserManager
    private val packageManager: PackageManager
    private val launcherAppsLazy: LazyValue2
    override val myUserHandle: UserHandle
    @JvmField val mySerialNumber: Long
    /**
     * Holds one cached type per handle, filled on first lookup through resolveProfileType and
     * emptied by every profile broadcast.
     */
    private val userTypes = ConcurrentHashMap<UserHandle, ProfileType>()
    /**
     * Maps serial number to handle; it is replaced as a whole in reloadProfiles and read only
     * under the lock.
     */
    private var handleCache: LongSparseArray<UserHandle>? = null
    private var serialByUser: ArrayMap<UserHandle, Long>? = null

    init {
        val systemService = ContextCompat.getSystemService(context, UserManager::class.java)
        userManager = requireNotNull(systemService)
        packageManager = context.packageManager
        launcherAppsLazy = launcherApps
        myUserHandle = Process.myUserHandle()
        mySerialNumber = userManager.getSerialNumberForUser(myUserHandle)
        reloadProfiles()
        // Registration comes after reloadProfiles, so the maps exist before any broadcast can
        // rebuild them.
        modelContext.userEvents.add(this)
    }

    private fun reloadProfiles() = synchronized(this) {
        // New maps are assigned rather than cleared, so removed profiles drop out; a null profile
        // list leaves both maps empty.
        handleCache = LongSparseArray()
        serialByUser = ArrayMap()
        val userProfiles = userManager.userProfiles
        if (userProfiles != null) {
            val iterator = userProfiles.iterator()
            while (iterator.hasNext()) {
                val userHandle = iterator.next()
                val serialNumberForUser = userManager.getSerialNumberForUser(userHandle)
                handleCache!!.put(serialNumberForUser, userHandle)
                serialByUser!![userHandle] = java.lang.Long.valueOf(serialNumberForUser)
            }
        }
    }

    fun getUserHandles() = synchronized(this) {
        // Returns a copy, so callers can iterate it outside the lock while a reload replaces the
        // maps.
        ArrayList<UserHandle>(serialByUser!!.keys)
    }

    fun newQuietModeChecker() = synchronized(this) {
        QuietModeChecker(this)
    }

    suspend fun setQuietMode(enabled: Boolean?, profileType: ProfileType) {
        // Both rejections use code 2 and happen before any work is done; a SecurityException from
        // UserManager is rethrown with code 1.
        if (profileType == ProfileType.PRIMARY) {
            throw SetQuietModeException("Can't set quiet mode for primary user", null, 2)
        }
        if (!FeatureFlags.quietModeSupported) {
            throw SetQuietModeException("Android version below Android 9", null, 2)
        }
        try {
            withContext(Dispatchers.IO) {
                for (handle in getUserHandles()) {
                    if (getProfileType(handle) == profileType) {
                        // A null enabled toggles each matching profile from its current state, so
                        // a quiet work profile is turned back on.
                        userManager.requestQuietModeEnabled(enabled ?: !userManager.isQuietModeEnabled(handle), handle)
                    }
                }
            }
        } catch (e: SecurityException) {
            throw SetQuietModeException(null, e, 1)
        }
    }

    fun getUserHandleForSerial(serial: Long): UserHandle? {
        // The current user's serial is answered without the lock; an unknown serial yields null
        // from the sparse array.
        if (serial == mySerialNumber) {
            return myUserHandle
        }
        synchronized(this) {
            return handleCache!!.get(serial)
        }
    }

    fun getProfileType(handle: UserHandle?): ProfileType? {
        return if (handle == myUserHandle) {
            ProfileType.PRIMARY
        } else if (!FeatureFlags.privateSpaceSupported) {
            ProfileType.WORK
        } else {
            // compute keeps a cached type or resolves a new one. A null result stores nothing, so
            // unknown types are looked up again next time. The handle must not be null here.
            userTypes.compute(handle!!) { key, cached -> resolveProfileType(this, key, cached) }
        }
    }

    fun getPrivateSpaceHandle(): UserHandle? {
        if (!FeatureFlags.privateSpaceSupported) {
            return null
        }
        // Returns the first handle that classifies as private space, or null if none does.
        return getUserHandles().find { getProfileType(it) == ProfileType.PRIVATE_SPACE }
    }

    fun hasVisiblePrivateSpace(): Boolean {
        val checker = newQuietModeChecker()
        // Each private space handle is checked for visibility through one QuietModeChecker; the
        // result is false whenever profiles are disabled.
        return FeatureFlags.profilesEnabled && getUserHandles().any { getProfileType(it) == ProfileType.PRIVATE_SPACE && checker.isVisible(it) }
    }

    fun hasMultipleProfiles() = synchronized(this) {
        serialByUser!!.size > 1
    }

    /**
     * Returns -1 for a null or unknown handle; the current user needs no lock.
     */
    fun getSerialNumber(handle: UserHandle?) = when {
        handle == myUserHandle -> mySerialNumber
        handle == null -> -1L
        else -> synchronized(this) {
            serialByUser!![handle] ?: -1L
        }
    }

    override fun onProfileBroadcast(intent: Intent, action: String?) {
        when (action) {
            Intent.ACTION_MANAGED_PROFILE_ADDED,
            Intent.ACTION_MANAGED_PROFILE_REMOVED,
            Intent.ACTION_PROFILE_ADDED,
            Intent.ACTION_PROFILE_REMOVED -> {
                reloadProfiles()
                // The type cache is cleared after the rebuild, so each handle is classified again
                // on its next lookup.
                userTypes.clear()
            }
        }
    }

    companion object {
        /**
         * Returns whether quiet mode is enabled for the given profile, as reported by
         * [UserManager.isQuietModeEnabled]; false when profiles are not supported.
         */
        @JvmStatic
        fun isQuietModeEnabled(manager: UserProfileManager, handle: UserHandle?): Boolean {
            return if (FeatureFlags.profilesEnabled) {
                manager.userManager.isQuietModeEnabled(handle)
            } else {
                false
            }
        }

        private fun resolveProfileType(manager: UserProfileManager, handle: UserHandle?, cached: ProfileType?): ProfileType? {
            return if (cached == null) {
                // This runs only when nothing is cached; a managed user type maps to WORK, a
                // private one to PRIVATE_SPACE, and any other type or missing info gives null.
                val launcherUserInfo = (manager.launcherAppsLazy.value as LauncherAppsWrapper).launcherApps.getLauncherUserInfo(handle!!)

                val userType = launcherUserInfo?.userType

                when (userType) {
                    "android.os.usertype.profile.MANAGED" -> ProfileType.WORK
                    "android.os.usertype.profile.PRIVATE" -> ProfileType.PRIVATE_SPACE
                    else -> null
                }
            } else {
                cached
            }
        }
    }

}
