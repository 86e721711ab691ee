package app.launcher

import dralalio.launcher.ui.HomeActivityTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLauncherApps

/** The apps sync: the launcher's stored apps and model follow what LauncherApps lists. */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {

    /** An app that is no longer installed is marked so (0x100) and leaves the sorted apps; the others stay. */
    @Test
    fun anUninstalledAppLeavesTheSortedApps() {
        val context = RuntimeEnvironment.getApplication()
        HomeActivityTest.installPackages(context, "org.example.mail=Mail,org.example.maps=Maps")
        val model = KoinJavaComponent.get<MarkerInterface2>(MarkerInterface2::class.java) as LauncherModel
        val repository = AppRepository(context, KoinJavaComponent.get(LauncherAppsWrapper::class.java), model)
        fun labels() = model.getSortedItems().map { (it as AppItem).label.toString() }.sorted()

        runBlocking { repository.sync() }
        assertEquals(listOf("Mail", "Maps"), labels())

        ShadowLauncherApps.reset()
        HomeActivityTest.installPackages(context, "org.example.mail=Mail")
        val result = runBlocking { repository.sync() }
        assertEquals(1, result.disable.size)
        assertEquals(listOf("Mail"), labels())
    }
}
