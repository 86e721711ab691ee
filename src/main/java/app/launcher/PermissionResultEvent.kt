package app.launcher

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The analytics event the media section logs once the nearby-devices permission is granted
 * (HearingAidMediaSection.requestBluetoothPermission), with the request's flag (whether the user
 * asked, as showPermissionRationale's explicit) and the user profiles. Its parameters name the
 * permission, that it was granted, the flag and whether the device has more than one profile.
 */
class PermissionResultEvent(
    val eventFlag: Boolean,
    val profiles: UserProfileManager,
) : AnalyticsTrackerEvent("permission_result") {
    override fun params(): Bundle =
        bundleOf(
            "permission" to "nearby_devices",
            "granted" to true,
            "explicit" to eventFlag,
            "multiple_profiles" to profiles.hasMultipleProfiles(),
        )
}
