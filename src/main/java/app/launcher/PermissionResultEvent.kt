package app.launcher

import android.os.Bundle

/**
 * The analytics event the media section logs once the nearby-devices permission is granted
 * (HearingAidMediaSection.requestBluetoothPermission), with the request's flag and the user
 * profiles. Its parameters are not in these sources.
 */
class PermissionResultEvent(
    val eventFlag: Boolean,
    val profiles: UserProfileManager,
) : AnalyticsTrackerEvent("permission_result") {
    override fun params(): Bundle =
        throw UnsupportedOperationException("The media section's permission event parameters are not in these sources")
}
