package app.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import dralalio.launcher.ui.HomeActivityTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps
import org.robolectric.util.ReflectionHelpers

/** The apps sync: the launcher's stored apps and model follow what LauncherApps lists. */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {

    private val model: LauncherModel
        get() = KoinJavaComponent.get<MarkerInterface2>(MarkerInterface2::class.java) as LauncherModel

    /** The apps sync as the launcher makes it, over the launcher's model. */
    private fun repository() = AppRepository(RuntimeEnvironment.getApplication(), KoinJavaComponent.get(LauncherAppsWrapper::class.java), model)

    /** The model's app under [label]. */
    private fun app(label: String) = model.getSortedItems().map { it as AppItem2 }.single { it.label.toString() == label }

    /** An app that is no longer installed is marked so (0x100) and leaves the sorted apps; the others stay. */
    @Test
    fun anUninstalledAppLeavesTheSortedApps() {
        val context = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(context, "org.example.mail=Mail,org.example.maps=Maps")
        val repository = repository()
        fun labels() = model.getSortedItems().map { (it as AppItem).label.toString() }.sorted()

        runBlocking { repository.sync() }
        assertEquals(listOf("Mail", "Maps"), labels())

        ShadowLauncherApps.reset()
        HomeActivityTest.installPackages(context, "org.example.mail=Mail")
        val result = runBlocking { repository.sync() }
        assertEquals(1, result.disable.size)
        assertEquals(listOf("Mail"), labels())
    }

    /** Job 1: on Android 8 (API 26–27, whose PackageInfo has no getLongVersionCode of API 28) the apps sync still lists the installed apps. */
    @Test
    @Config(shadows = [Api27PackageInfoShadow::class])
    fun onAndroid8TheSyncListsTheInstalledApps() {
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.mail=Mail")
        val repository = repository()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            runBlocking { repository.sync() }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals("Mail", app("Mail").label.toString())
    }

    /** A PackageInfo as a device below Android 9 has it: getLongVersionCode (API 28) does not exist there. */
    @Implements(PackageInfo::class)
    class Api27PackageInfoShadow {
        @Implementation
        fun getLongVersionCode(): Long = if (Build.VERSION.SDK_INT < 28) throw NoSuchMethodError("API 28") else 0L
    }

    /**
     * An app updated into a music player (its Android category now audio) is offered as a music app
     * (category bit 0x10, the popup's music option) and stays so once renamed, which builds its slot
     * again from its stored row, as the next start does.
     */
    @Test
    fun anUpdatedAppsNewCategoryIsStored() {
        val context = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(context, "org.example.player=Player")
        val repository = repository()
        runBlocking { repository.sync() }

        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.player"
            applicationInfo = ApplicationInfo().apply {
                packageName = "org.example.player"
                flags = ApplicationInfo.FLAG_INSTALLED
                enabled = true
                category = ApplicationInfo.CATEGORY_AUDIO
            }
            lastUpdateTime = System.currentTimeMillis() + 1
        })
        runBlocking { repository.sync() }
        assertEquals(0x10L, app("Player").priorityBits and 0x10L)

        runBlocking(Dispatchers.IO) { AppRepository.relabel(model, app("Player").itemKey.id, "Tunes") }
        assertEquals(0x10L, app("Tunes").priorityBits and 0x10L)
    }

    /**
     * A music player installed after the first sync (its activity serves the music category) is offered as a
     * music app too (category bit 0x10, the popup's music option), as one installed before.
     */
    @Test
    fun aMusicPlayerInstalledLaterIsStoredAsAMusicApp() {
        val context = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(context, "org.example.mail=Mail")
        val repository = repository()
        runBlocking { repository.sync() }

        HomeActivityTest.installPackages(context, "org.example.player=Player")
        shadowOf(context.packageManager).addIntentFilterForActivity(ComponentName("org.example.player", "org.example.player.MainActivity"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_APP_MUSIC) })
        runBlocking { repository.sync() }
        assertEquals(0x10L, app("Player").priorityBits and 0x10L)
    }

    /**
     * A music player installed in the work profile only (the launcher's own profile has no such package) is
     * offered as a music app as well (category bit 0x10, the popup's music option): its category is read from
     * its work profile activity's application.
     */
    @Test
    fun aWorkProfileOnlyAppsCategoryIsStored() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(UserManager::class.java)).addUserProfile(WorkProfileIconTest.WORK)
        val apps = KoinJavaComponent.get<LauncherAppsWrapper>(LauncherAppsWrapper::class.java)
        (apps.userProfiles as UserProfileManager).onProfileBroadcast(Intent(), Intent.ACTION_MANAGED_PROFILE_ADDED)
        HomeActivityTest.installPackages(context, "org.example.player=Work Player", WorkProfileIconTest.WORK)
        context.getSystemService(LauncherApps::class.java).getActivityList(null, WorkProfileIconTest.WORK)
            .single().applicationInfo.category = ApplicationInfo.CATEGORY_AUDIO
        shadowOf(context.packageManager).removePackage("org.example.player")
        runBlocking { repository().sync() }
        assertEquals(0x10L, model.getSortedItems().map { it as AppItem2 }.single().priorityBits and 0x10L)
    }
}
