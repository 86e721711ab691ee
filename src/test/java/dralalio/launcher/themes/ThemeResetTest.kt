package dralalio.launcher.themes

import app.launcher.LauncherEvent
import app.launcher.ThemeResetTipPresenter
import app.launcher.ThemeStore
import app.launcher.WallpaperManagerShadow
import core.CurrentThemeStore
import dralalio.launcher.niagarald.LicenseChecker
import dralalio.launcher.text.FontManager
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import kotlinx.coroutines.runBlocking
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import com.android.billingclient.api.BillingStandIn
import dralalio.launcher.ui.HomeTipCardsTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class ThemeResetTest {

    @After
    fun emptyStore() {
        BillingStandIn.reset()
    }

    /**
     * Job 11, reset: with a preset theme applied and no Pro, a new home wallpaper resets the theme
     * (ThemeResetTipPresenter, which the home screen starts): the applied theme is forgotten, and the
     * "Reset theme" tip, not due before, is due now. The wallpaper a theme being applied sets is no
     * such change.
     */
    @Test
    fun aNewWallpaperResetsTheAppliedTheme() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        store.preferences.edit().putString(CurrentThemeStore.KEY, (app.launcher.ThemeCatalog.themes[0] as ThemeDefinition).themeId).commit()
        val tip = KoinJavaComponent.get<ThemeResetTipPresenter>(ThemeResetTipPresenter::class.java)
        assertFalse(tip.shouldShowTip(LauncherEvent.THEME_RESET))

        // The launcher is in front: the reset's font change waits to restart the process until it is hidden.
        KoinJavaComponent.get<FontManager>(FontManager::class.java).setVisible(true)
        val themeManager = KoinJavaComponent.get<ThemeManager>(ThemeManager::class.java)
        // The wallpaper a theme being applied sets resets nothing.
        val applying = KoinJavaComponent.get<CurrentThemeStore>(CurrentThemeStore::class.java)
        applying.isApplying = true
        WallpaperManagerShadow.setHomeScreenId(6)
        runBlocking { themeManager.refreshWallpaperColors(false, false, null, WallpaperColorPalette(0xff336699.toInt(), null, null, 0)) }
        ShadowLooper.idleMainLooper()
        assertTrue(store.preferences.getString(CurrentThemeStore.KEY, null) != null)
        applying.isApplying = false

        WallpaperManagerShadow.setHomeScreenId(7)
        runBlocking { themeManager.refreshWallpaperColors(false, false, null, WallpaperColorPalette(0xff336699.toInt(), null, null, 0)) }
        ShadowLooper.idleMainLooper()

        assertNull(store.preferences.getString(CurrentThemeStore.KEY, null))
        assertTrue(tip.shouldShowTip(LauncherEvent.THEME_RESET))
    }

    /**
     * Job 11, reset from Android 9, where a font change ends the launcher's process at once while no theme is being
     * applied (FontManager.notifyFontChanged; the process end is caught here): a new wallpaper resets the theme, the
     * theme forgotten and the tip due, before the launcher starts again.
     */
    @Test
    fun aNewWallpaperResetsTheThemeBeforeTheLauncherStartsAgain() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        store.preferences.edit().putString(CurrentThemeStore.KEY, (app.launcher.ThemeCatalog.themes[0] as ThemeDefinition).themeId).commit()
        val themeManager = KoinJavaComponent.get<ThemeManager>(ThemeManager::class.java)
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(permission: java.security.Permission) {}
            override fun checkExit(status: Int) { throw SecurityException("the process ends") }
        })
        try {
            WallpaperManagerShadow.setHomeScreenId(7)
            runBlocking { themeManager.refreshWallpaperColors(false, false, null, WallpaperColorPalette(0xff336699.toInt(), null, null, 0)) }
            org.junit.Assert.fail("the launcher starts again")
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertNull(store.preferences.getString(CurrentThemeStore.KEY, null))
        assertTrue(KoinJavaComponent.get<ThemeResetTipPresenter>(ThemeResetTipPresenter::class.java).shouldShowTip(LauncherEvent.THEME_RESET))
    }

    /**
     * Job 12: a wallpaper set for the home screen alone, then one for the lock screen alone: the lock screen's is no
     * new home wallpaper, so the theme applied in between (no Pro) stays when the theme manager next reads the
     * wallpapers.
     */
    @Test
    fun aLockScreenWallpaperKeepsTheAppliedTheme() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val themeManager = KoinJavaComponent.get<ThemeManager>(ThemeManager::class.java)
        val palette = WallpaperColorPalette(0xff336699.toInt(), null, null, 0)
        themeManager.wallpaperManager.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM)
        runBlocking { themeManager.refreshWallpaperColors(false, false, null, palette) }
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        val themeId = (app.launcher.ThemeCatalog.themes[0] as ThemeDefinition).themeId
        store.preferences.edit().putString(CurrentThemeStore.KEY, themeId).commit()
        KoinJavaComponent.get<FontManager>(FontManager::class.java).setVisible(true)

        themeManager.wallpaperManager.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_LOCK)
        runBlocking { themeManager.refreshWallpaperColors(false, false, null, palette) }
        ShadowLooper.idleMainLooper()

        assertEquals(themeId, store.preferences.getString(CurrentThemeStore.KEY, null))
    }

    /**
     * The platform's broadcast of a new wallpaper (sent on every wallpaper change) leaves the launcher running: the
     * theme manager hears of new wallpapers through the colours listener, and its broadcast path refuses to run beside it.
     */
    @Test
    fun theWallpaperChangedBroadcastLeavesTheLauncherRunning() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.sendBroadcast(Intent(Intent.ACTION_WALLPAPER_CHANGED))
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
    }

    /**
     * A free user whose theme a new wallpaper reset (the tip's time stored, as the reset stores it) sees the
     * "Reset theme" card; buying Pro (the card's dialog offers it) withdraws the tip, so the card does not come back
     * on the home list when that Pro ends (the store no longer lists the purchase).
     */
    @Test
    fun buyingProWithdrawsTheResetTip() {
        KoinJavaComponent.get<android.content.SharedPreferences>(android.content.SharedPreferences::class.java).edit()
            .putLong("dralalio.launcher.key.SHOW_THEME_RESET_TIP_DATE", System.currentTimeMillis()).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val card = activity.getString(dralalio.launcher.R.string.theme_reset_title)
        assertTrue(HomeTipCardsTest.awaitCardDescribed(activity, card).contains(card))

        assertTrue(app.launcher.buyProThroughBilling())
        BillingStandIn.reset()
        assertFalse(runBlocking { KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java).refresh() }.isPro)
        val shown = HomeTipCardsTest.awaitCardDescribed(activity, card)
        assertFalse("the reset card stays away: $shown", shown.contains(card))
    }
}
