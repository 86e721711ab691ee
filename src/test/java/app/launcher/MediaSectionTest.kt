package app.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.niagarald.LicenseChecker
import dralalio.launcher.settings.SettingsActivityTest
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import dralalio.launcher.ui.SetAsDefaultPromptTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class MediaSectionTest {

    @After
    fun emptyStore() {
        BillingStandIn.reset()
    }

    /**
     * Media controls, shown only with headphones (pro): the home screen's media section, with pro
     * held and a music app chosen, shows nothing while no headset is connected and shows the music
     * app once wired headphones are plugged in, which the home list then shows as a row of its own,
     * under no letter of the side alphabet scroller.
     */
    @Test
    fun musicAppsShowOnceHeadphonesAreConnected() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val store = KoinJavaComponent.get<BatchStore>(BatchStore::class.java)
        val mail = awaitSyncedApp("Mail")
        assertTrue(buyProThroughBilling())
        ShadowLooper.idleMainLooper()

        val section = KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java).rootScreen.tutorialManager
        store.mediaItems.add(mail!!)
        assertEquals(emptyList<Any?>(), section.visibleItems().toList())
        ShadowLooper.idleMainLooper()
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as LinkScreenOwner
        val rowsOfMail = { rows.items.count { it is HomeScreen.AppRow && it.app === mail } }
        val before = rowsOfMail()

        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), true)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(mail), section.visibleItems().toList())
        assertEquals(before + 1, rowsOfMail())
        // The side scroller's M still leads to Mail in the alphabetical list, not to the media section's row.
        val m = activity.sectionRows.scroller.sections.map { it as SectionItem }.first { (it.content as TextSection).text == "M" }
        assertEquals(rows.items.indexOfLast { it is HomeScreen.AppRow && it.app === mail }, m.index)
    }

    /** Headphones connected after the home was re-created rebuild the home list once, not once more for each destroyed home's media section. */
    @Test
    fun aRecreatedHomeShowsTheMusicAppsOnceForHeadphones() {
        val controller = homeWithMailAMusicApp().first
        repeat(3) { controller.recreate(); ShadowLooper.idleMainLooper() }
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        assertEquals(1, HomeActivityTest.listReloads {
            shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), true)
        })
    }

    /** The music app taken out and put back after the home was re-created: headphones rebuild the home list once, not once more for each destroyed home's media section. */
    @Test
    fun musicAppPutBackAfterARecreatedHomeShowsOnceForHeadphones() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val mail = awaitSyncedApp("Mail")!!
        assertTrue(buyProThroughBilling())
        val store = KoinJavaComponent.get<BatchStore>(BatchStore::class.java)
        store.mediaItems.add(mail)
        repeat(3) { controller.recreate(); ShadowLooper.idleMainLooper() }
        store.mediaItems.remove(mail)
        ShadowLooper.idleMainLooper()
        store.mediaItems.add(mail)
        ShadowLooper.idleMainLooper()
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        assertEquals(1, HomeActivityTest.listReloads {
            shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), true)
        })
    }

    /** With a hearing aid connected, its switch turned off after the home was re-created rebuilds the home list once, not once more for each destroyed home's media section. */
    @Test
    fun hearingAidsSwitchedOffAfterARecreatedHomeRebuildTheListOnce() {
        val (controller, _) = homeWithAHearingAid()
        repeat(3) { controller.recreate(); ShadowLooper.idleMainLooper() }
        assertEquals(1, HomeActivityTest.listReloads {
            KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
                .putBoolean("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION", false).commit()
        })
    }

    /** A hearing aid the media section has seen keeps its switch (Features, "Also with hearing aids") offered after the home was made again while the aid is away. */
    @Test
    fun theHearingAidsSwitchStaysOfferedAfterTheHomeIsMadeAgain() {
        val (controller, aid) = homeWithAHearingAid()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)).removeOutputDevice(aid, true)
        controller.recreate()
        ShadowLooper.idleMainLooper()

        val page = SettingsActivityTest.openPage(R.string.pref_category_features)
        assertTrue(SettingsActivityTest.findText(page.window.decorView, page.getText(R.string.music_apps_use_hearing_aids)) != null)
    }

    /** Pro gained after the home was re-created: headphones rebuild the home list once, not once more for each destroyed home's media section. */
    @Test
    fun proGainedAfterARecreatedHomeShowsTheMusicAppsOnceForHeadphones() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val mail = awaitSyncedApp("Mail")!!
        KoinJavaComponent.get<BatchStore>(BatchStore::class.java).mediaItems.add(mail)
        repeat(3) { controller.recreate(); ShadowLooper.idleMainLooper() }
        assertTrue(buyProThroughBilling())
        ShadowLooper.idleMainLooper()
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        assertEquals(1, HomeActivityTest.listReloads {
            shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), true)
        })
    }

    /** Pro lost (refunded, ended) while headphones are connected: the music apps leave the home list, as without Pro. */
    @Test
    fun musicAppsLeaveTheHomeListOnceProIsLost() {
        val (home, mail) = homeWithMailAMusicApp()
        val activity = home.get()
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as LinkScreenOwner
        val rowsOfMail = { ShadowLooper.idleMainLooper(); rows.items.count { it is HomeScreen.AppRow && it.app === mail } }
        val before = rowsOfMail()
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), true)
        assertEquals(before + 1, rowsOfMail())

        BillingStandIn.reset()
        assertFalse(runBlocking { KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java).refresh() }.isPro)
        assertEquals(before, rowsOfMail())
    }

    /**
     * While the section is on and the nearby-devices permission is missing, the home list shows the permission card;
     * its "More" button (ActionDispatcher8 20) asks for the permission.
     */
    @Test
    fun permissionCardsButtonAsksForNearbyDevices() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val mail = awaitSyncedApp("Mail")
        assertTrue(buyProThroughBilling())
        KoinJavaComponent.get<BatchStore>(BatchStore::class.java).mediaItems.add(mail!!)
        ShadowLooper.idleMainLooper()
        val section = KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java).rootScreen.tutorialManager as HearingAidMediaSection
        assertTrue(section.enabled)
        // The user has not answered the prompt yet.
        KoinJavaComponent.get<OnboardingManager>(OnboardingManager::class.java).setFlag(false, 8192L)
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (list.adapter as LinkScreenOwner).items
            .indexOfFirst { it is TipCardRow && it.card.state == LauncherEvent.MEDIA_SECTION_PERMISSION_PROMPT }
        assertTrue("the permission card shows", row >= 0)
        list.scrollToPosition(row)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("android.permission.BLUETOOTH_CONNECT"), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /**
     * With Pro, the popup of a music app (a long press on its row) shows its "Music app" switch on, and a tap takes
     * the app out of the music apps; the popup's "Add to category", "Music apps" puts it back.
     */
    @Test
    fun musicAppsPopupTakesTheAppOutAndItsCategoryPutsItBack() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val store = KoinJavaComponent.get<BatchStore>(BatchStore::class.java)
        val mail = awaitSyncedApp("Mail")!!
        assertTrue(buyProThroughBilling())
        store.mediaItems.add(mail)

        val music = popupOption(activity, mail, R.string.app_options_music)
        assertTrue("the switch shows Mail a music app", music.findViewById<CompoundButton>(R.id.compound_button).isChecked)
        music.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<Any?>(), store.mediaItems.items)

        popupOption(activity, mail, R.string.app_options_add_to_category).performClick()
        clickable(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.category_music_v2))!!).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(mail), store.mediaItems.items)
    }

    /** Job 9: the popup's "Music app" switch, tapped with Pro, shows the app's new state (off once taken out), not the old one. */
    @Test
    fun theTappedMusicAppSwitchShowsTheNewState() {
        val (home, mail) = homeWithMailAMusicApp()
        val activity = home.get()

        val music = popupOption(activity, mail, R.string.app_options_music)
        music.performClick()
        assertFalse("the switch shows Mail no longer a music app", music.findViewById<CompoundButton>(R.id.compound_button).isChecked)
    }

    /**
     * An app that serves the music category (its activity's CATEGORY_APP_MUSIC filter) falls into it (the App
     * row's category bits, AppInfoResolver.getAppFlags): its popup offers the "Music app" switch, off, without Pro.
     */
    @Test
    @Config(application = MusicMailApplication::class)
    fun anAppOfTheMusicCategoryIsOfferedAsAMusicApp() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val music = popupOption(activity, awaitSyncedApp("Mail")!!, R.string.app_options_music)
        assertFalse(music.findViewById<CompoundButton>(R.id.compound_button).isChecked)
        // Its bits' category names (CategorySource 1), which the Anycons styles pick a category icon by.
        val repository = KoinJavaComponent.get<SimilarAppsRepository>(SimilarAppsRepository::class.java)
        assertEquals(setOf("music"), runBlocking { repository.collectAppCategories("org.example.mail", 1) })
    }

    /** The launcher whose Mail's activity also serves the music category, installed before the start's apps sync. */
    class MusicMailApplication : LauncherApplication() {
        override fun onCreate() {
            HomeActivityTest.installPackages(this, "org.example.mail=Mail,org.example.maps=Maps")
            shadowOf(packageManager).addIntentFilterForActivity(ComponentName("org.example.mail", "org.example.mail.MainActivity"),
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_APP_MUSIC) })
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit()
            super.onCreate()
        }
    }

    /** The home with Mail a music app (Pro bought); answers the home's controller and Mail. */
    private fun homeWithMailAMusicApp(): Pair<ActivityController<HomeActivity>, AppItem> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val mail = awaitSyncedApp("Mail")!!
        assertTrue(buyProThroughBilling())
        KoinJavaComponent.get<BatchStore>(BatchStore::class.java).mediaItems.add(mail)
        return controller to mail
    }

    /** The home with Mail a music app (Pro bought) and a hearing aid connected; answers the home's controller and the aid. */
    private fun homeWithAHearingAid(): Pair<ActivityController<HomeActivity>, AudioDeviceInfo> {
        val controller = homeWithMailAMusicApp().first
        ShadowLooper.idleMainLooper()
        val aid = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HEARING_AID).build()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)).addOutputDevice(aid, true)
        ShadowLooper.idleMainLooper()
        return controller to aid
    }

    /** The row of the option titled [title] in the popup a long press on [app]'s row of the home list opens. */
    private fun popupOption(activity: HomeActivity, app: AppItem, title: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (list.adapter as LinkScreenOwner).items.indexOfLast { it is HomeScreen.AppRow && it.app === app }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        var option: View? = null
        for (tries in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            option = SettingsActivityTest.findText(activity.window.decorView, activity.getText(title))
            if (option != null) break
            Thread.sleep(50)
        }
        return clickable(option!!)
    }

    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)
}
