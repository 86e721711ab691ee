package app.launcher

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Job 19: an invite kept to be redeemed with the next purchase (InviteApi.savePendingInvite) becomes
 * the Pro promotion (PurchaseFlow.loadPromotion), so the Pro button names the invite's reward.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeActivityTest.ReturningUserApplication::class)
class PendingInvitePromotionTest {

    @Test
    fun thePendingInvitesPromotionNamesItsRewardOnce() {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val pro = KoinJavaComponent.get<ProPresenter>(ProPresenter::class.java)
        (KoinJavaComponent.get<SettingsAction>(SettingsAction::class.java) as InviteApi).savePendingInvite("https://invite.example/friend")
        for (tries in 0 until 300) {
            if (pro.trialOffer != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        val reward = KoinJavaComponent.get<InviteActions>(InviteActions::class.java).inviteRewardText()
        assertEquals(application.getString(R.string.invite_reward_placeholder, DelayUtil.formatDaysDuration(application, 50)), reward)
        assertEquals(reward, pro.updateState(ProOpenSource.SETTINGS, false).summary.toString())
        ShadowLooper.idleMainLooper()
    }
}
