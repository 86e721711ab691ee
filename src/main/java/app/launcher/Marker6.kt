package app.launcher

import android.os.UserHandle

/**
 * The user profiles (work profile, private space) the launcher shows apps of.
 */
interface Marker6 {
    /** The profile this launcher runs in. */
    val myUserHandle: UserHandle
}
