/*
 * Checks IconPackManager's pack selection and pack loading, with anonymous objects as its
 * collaborators. proStatus reports a license built from the mutable pro flag. The settings
 * repository has an empty observer list, and the analytics tracker's user is opted out. One test
 * picks a free pack, is refused a locked one while pro is false, and gets the locked one once pro
 * is true. The other loads a "~nld." key and gets an AnyconsIconSource whose style serializes back
 * to the same key.
 */
package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconPackManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("icon_pack_manager_test", Context.MODE_PRIVATE)
    /**
     * This flag is read on every getLicense call, so changing it changes the license an existing
     * manager sees.
     */
    private var pro = false
    private val proStatus = object : ColorSettings {
        private val listeners = CallbackList()
        override fun getListeners() = listeners
        override fun getState() = getLicense()
        override fun getLicense() = SettingsHolder.ProState(pro)
        override fun getLicenseState() = getLicense()
    }
    private val settings = object : SettingsRepository, SettingsMarker {
        override val observers = CallbackList()
    }
    /**
     * Unconfined runs a launched coroutine in the caller's thread until its first suspension, so
     * work the manager starts runs within the test's own call.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val analytics = FirebaseAnalyticsTracker(context, prefs, object : UserSettings {
        override fun isUserOptedOut() = true
    })

    private fun manager(): IconPackManager {
        AnalyticsEvent(analytics, scope)
        return IconPackManager(
            context, prefs, object : Navigator {}, IconPackRepository(context), analytics,
            object : WallpaperApi {}, proStatus, scope, settings,
        )
    }

    /** Picking an icon pack stores it as the selection; a locked pack is refused until pro. */
    @Test
    fun pickingAPackSelectsItAndLockedPacksNeedPro() {
        val manager = manager()
        manager.setSelectedIconPack(IconPackInfo("com.example.icons", "Example icons", 3, true, false, false), false)
        assertEquals("com.example.icons", manager.getSelectedIconPackPackage())
        assertEquals("Example icons", manager.getSelectedIconPackLabel())

        // This pack differs from the first one in its last two flags, and that difference is what
        // makes setSelectedIconPack throw while pro is false.
        val locked = IconPackInfo("~nld.stellar", "Stellar", 0, true, true, true)
        assertThrows(IllegalArgumentException::class.java) { manager.setSelectedIconPack(locked, false) }
        assertEquals("com.example.icons", manager.getSelectedIconPackPackage())

        // No new manager is needed, because proStatus builds its license from this flag each time
        // it is asked.
        pro = true
        manager.setSelectedIconPack(locked, false)
        assertEquals("~nld.stellar", manager.getSelectedIconPackPackage())
    }

    /** A generated style picked as icon pack loads as that style. */
    @Test
    fun anyconsStyleLoadsAsItsStyle() = runBlocking {
        val source = manager().loadIconPack("~nld.material.dark.thin")
        assertTrue(source is AnyconsIconSource)
        val style = (source as AnyconsIconSource).pack.info.style
        assertTrue(style is MaterialSettings)
        // The non-null assertion holds because the is-check above already passed.
        assertEquals("~nld.material.dark.thin", style!!.toSerializedKey())
    }
}
