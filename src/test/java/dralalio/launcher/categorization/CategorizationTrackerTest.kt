package dralalio.launcher.categorization

import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.AccessMode
import app.launcher.AnyconsStylePresets
import app.launcher.AppCategory
import app.launcher.BitmapIcon
import app.launcher.CategoryLookup
import app.launcher.HttpClientHolder
import app.launcher.SimilarAppsRepository
import backend.BackendServer
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle
import dralalio.launcher.settings.SettingsActivityTest
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.zip.CRC32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * App categorization as the app's start holds it: the CategorizationProvider asked for categories
 * before a database is loaded answers "unavailable" and downloads the binary category database
 * from the backend; once it is checked (header, CRC) apps are looked up in it by salted hash.
 */
@RunWith(RobolectricTestRunner::class)
class CategorizationTrackerTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start()
        server.route("POST", "/categories/database") {
            BackendServer.Reply.binary(200, database(mapOf("org.example.maps" to AppCategory.MAPS_AND_NAVIGATION,
                "org.example.mail" to AppCategory.EMAIL)))
        }
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY)
        server.close()
    }

    @Test
    fun theDownloadedDatabaseCategorizesListedApps() {
        val provider = KoinJavaComponent.get<CategorizationProvider>(CategorizationProvider::class.java) as CategorizationTracker
        val lookup: AppCategorySource.() -> List<AppCategory?> =
            { listOf(categoryOf("org.example.maps"), categoryOf("org.example.mail"), categoryOf("org.example.notes")) }

        var result = runBlocking { provider.categorize(AccessMode.IMMEDIATELY_AND_START_DOWNLOAD, lookup) }
        assertTrue(result.isFailure)
        var tries = 0
        while (result.isFailure && tries++ < 50) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            result = runBlocking { provider.categorize(AccessMode.IMMEDIATELY_AND_START_DOWNLOAD, lookup) }
        }
        assertEquals(listOf(AppCategory.MAPS_AND_NAVIGATION, AppCategory.EMAIL, null), result.getOrThrow())
        assertEquals(1, server.received().count { it.path == "/categories/database" })
    }

    /** The download runs off the main thread: the main looper goes on while the backend is still answering. */
    @Test
    fun theDownloadLeavesTheMainThreadFree() {
        val release = java.util.concurrent.CountDownLatch(1)
        val answered = java.util.concurrent.atomic.AtomicBoolean()
        server.route("POST", "/categories/database") {
            release.await(10, java.util.concurrent.TimeUnit.SECONDS)
            answered.set(true)
            BackendServer.Reply.binary(200, database(mapOf("org.example.maps" to AppCategory.MAPS_AND_NAVIGATION)))
        }
        val provider = KoinJavaComponent.get<CategorizationProvider>(CategorizationProvider::class.java) as CategorizationTracker
        runBlocking { provider.categorize(AccessMode.IMMEDIATELY_AND_START_DOWNLOAD) { } }
        ShadowLooper.idleMainLooper()
        assertTrue("the main thread waited for the download", !answered.get())
        release.countDown()
    }

    /**
     * A database load whose job is cancelled mid-download (the app's work ending) ends as a
     * cancellation, not as a failed load logged as an error.
     */
    @Test
    fun aCancelledLoadIsNotLoggedAsAnError() {
        val arrived = java.util.concurrent.CountDownLatch(1)
        val release = java.util.concurrent.CountDownLatch(1)
        server.route("POST", "/categories/database") {
            arrived.countDown()
            release.await(10, java.util.concurrent.TimeUnit.SECONDS)
            BackendServer.Reply.binary(200, database(mapOf("org.example.maps" to AppCategory.MAPS_AND_NAVIGATION)))
        }
        val provider = KoinJavaComponent.get<CategorizationProvider>(CategorizationProvider::class.java) as CategorizationTracker
        ShadowLog.clear()
        val job = CoroutineScope(Dispatchers.Default).launch { provider.update(7) }
        assertTrue(arrived.await(10, java.util.concurrent.TimeUnit.SECONDS))
        job.cancel()
        release.countDown()
        runBlocking { job.join() }
        assertEquals(emptyList<Throwable>(), ShadowLog.getLogs().filter { it.type == android.util.Log.ERROR }.mapNotNull { it.throwable })
    }

    /**
     * While app categorization is allowed, an app's tags come from the backend
     * (categorization/apps/<package>) and are stored in the SimilarApp table: the next lookup reads them back
     * from there without asking again.
     */
    @Test
    fun anAppsBackendTagsAreStoredAndReadBack() {
        server.answer("GET", "/categorization/apps/org.example.mail", 200, """{"names":["org.example.inbox"],"tags":["email client"]}""")
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).commit()
        val repository = KoinJavaComponent.get<SimilarAppsRepository>(SimilarAppsRepository::class.java)

        repeat(2) {
            // Bit 4: the stored tags.
            assertEquals(setOf("email client"), runBlocking { repository.collectAppCategories("org.example.mail", 4) })
        }
        assertEquals(1, server.received().count { it.path == "/categorization/apps/org.example.mail" })
    }

    /**
     * With an Anycons style chosen, an app the downloaded database lists as an email app shows the style's
     * email glyph on the home once the database is in, instead of keeping the unknown-app glyph (Maps's) its
     * icon was drawn with while the database was still downloading.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
    fun anAnyconsHomeIconTakesItsCategorysGlyphOnceTheDatabaseIsIn() {
        server.route("POST", "/categories/database") {
            BackendServer.Reply.binary(200, database(mapOf("org.example.notes" to AppCategory.EMAIL)))
        }
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit().putString(
            "dralalio.launcher.key.ICON_PACK_PACKAGE", AnyconsStylePresets.preset(AnyconsStyle.MATERIAL).toSerializedKey()).commit()
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().get().window.decorView
        fun icon(label: String) = (generateSequence(SettingsActivityTest.findText(screen, label) as View?) { it.parent as? View }
            .first { it.parent is RecyclerView }.findViewById<ImageView>(R.id.icon_image_view).drawable as? BitmapIcon)?.bitmap
        var tries = 0
        while ((SettingsActivityTest.findText(screen, "Notes") == null || icon("Notes") == null || icon("Maps") == null
                || icon("Notes")!!.sameAs(icon("Maps"))) && tries++ < 300) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(1, server.received().count { it.path == "/categories/database" })
        assertTrue("Notes shows the email glyph, not the unknown-app one", !icon("Notes")!!.sameAs(icon("Maps")))
    }

    /** The database format BinaryCategoryDatabase reads: header, sorted (hash prefix, code) records, CRC32. */
    private fun database(apps: Map<String, AppCategory>): ByteArray {
        val hashLength = 8
        val records = apps.map { (name, category) ->
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(name.toByteArray())
            digest.update(CategoryLookup.salt)
            digest.digest().copyOf(hashLength) + CategoryLookup.categories.indexOf(category).toByte()
        }.sortedWith { a, b ->
            (0 until hashLength).map { (a[it].toInt() and 0xff) - (b[it].toInt() and 0xff) }.firstOrNull { it != 0 } ?: 0
        }
        val size = 16 + records.size * (hashLength + 1)
        val buffer = ByteBuffer.allocate(size + 4)
        buffer.put("NLAC".toByteArray()).put(0).put(hashLength.toByte()).put(0).put(0).putInt(records.size).putInt(0)
        records.forEach { buffer.put(it) }
        val crc = CRC32().apply { update(buffer.array(), 0, size) }
        buffer.putInt(crc.value.toInt())
        return buffer.array()
    }
}
