package app.launcher

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import com.android.billingclient.api.BillingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class CalendarWidgetTest {

    /** The device's calendar provider: one event, starting in an hour (a subclass gives other rows). */
    open class CalendarProvider : ContentProvider() {
        open fun rows(now: Long): List<Array<Any>> = listOf(arrayOf(7L, "Dentist", now + 3_600_000, now + 7_200_000, 0, 1L))
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { rows(System.currentTimeMillis()).forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A calendar whose first read is slow and answers the event since deleted; later reads answer the calendar as changed. */
    class SlowFirstReadCalendar : CalendarProvider() {
        override fun rows(now: Long): List<Array<Any>> {
            if (reads.getAndIncrement() > 0) return listOf(arrayOf(8L, "Lunch", now + 1_800_000, now + 3_600_000, 0, 1L))
            release.await(10, TimeUnit.SECONDS)
            return super.rows(now).also { answered.countDown() }
        }
        companion object {
            val reads = AtomicInteger()
            val release = CountDownLatch(1)
            val answered = CountDownLatch(1)
        }
    }

    /** A calendar with an event that ended half an hour ago and one in an hour. */
    class EndedAndComingCalendar : CalendarProvider() {
        override fun rows(now: Long): List<Array<Any>> = listOf(
            arrayOf(5L, "Ended", now - 3_000_000, now - 1_800_000, 0, 1L),
            arrayOf(6L, "Lunch", now + 3_600_000, now + 5_400_000, 0, 1L))
    }

    /** Zone rules whose clocks went back an hour (from +01:00 to UTC) half an hour ago, so the local time now comes twice. */
    object ClocksBackRules : java.time.zone.ZoneRulesProvider() {
        /** The change's moment (epoch seconds) is kept process-wide: the provider registered first answers every later test. */
        val rules: java.time.zone.ZoneRules
            get() {
                val change = java.time.Instant.ofEpochSecond(System.getProperty("test.clocksBack.change", "0").toLong())
                return java.time.zone.ZoneRules.of(java.time.ZoneOffset.UTC, java.time.ZoneOffset.ofHours(1), emptyList(),
                    listOf(java.time.zone.ZoneOffsetTransition.of(java.time.LocalDateTime.ofInstant(change, java.time.ZoneOffset.ofHours(1)),
                        java.time.ZoneOffset.ofHours(1), java.time.ZoneOffset.UTC)), emptyList())
            }
        override fun provideZoneIds(): MutableSet<String> = mutableSetOf("Test/ClocksBack")
        override fun provideRules(id: String, forCaching: Boolean): java.time.zone.ZoneRules = rules
        override fun provideVersions(id: String): java.util.NavigableMap<String, java.time.zone.ZoneRules> = java.util.TreeMap(mapOf("1" to rules))
    }

    /** The device's zone with those rules (java.time reads a zone's rules through toZoneId). */
    class ClocksBackZone : java.util.SimpleTimeZone(0, "Test/ClocksBack") {
        override fun toZoneId(): java.time.ZoneId = java.time.ZoneId.of("Test/ClocksBack")
    }

    /**
     * Job 8: in the hour the clocks go back (its local times come twice), the clock's event line shows the next
     * event, not one that ended half an hour ago as running: the minute the clock shows is the second of the two.
     */
    @Test
    fun inTheHourTheClocksGoBackTheEventLineSkipsAnEventThatHasEnded() {
        val zone = useZoneWhereTheClocksWentBack()
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(EndedAndComingCalendar::class.java, CalendarContract.AUTHORITY)
            shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
            assertTrue(buyProThroughBilling())
            app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_TIMEZONE_CHANGED))
            KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit()

            val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
            waitForTheNextEvent(widget)
            assertEquals("Lunch", widget.eventInfo.nextEvent?.content?.title?.toString())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @After
    fun emptyStore() {
        BillingStandIn.reset()
    }

    /**
     * Upcoming events (pro): with pro held, the calendar permission granted and the calendar line
     * turned on, the clock widget the program builds reads the next event from CalendarContract.
     */
    @Test
    fun clockWidgetShowsTheNextCalendarEvent() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        assertTrue(buyProThroughBilling())
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit()

        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        waitForTheNextEvent(widget)
        assertEquals("Dentist", widget.eventInfo.nextEvent?.content?.title?.toString())
    }

    /**
     * A calendar change while the clock widget's earlier look-up is still reading: the line shows the changed
     * calendar's event, and the earlier look-up, landing after it, does not bring back the event it read.
     */
    @Test
    fun anEarlierLookUpLandingAfterACalendarChangeKeepsTheNewEvent() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(SlowFirstReadCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        assertTrue(buyProThroughBilling())
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit()

        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        for (tries in 0 until 50) {
            if (SlowFirstReadCalendar.reads.get() > 0) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        app.contentResolver.notifyChange(CalendarContract.Events.CONTENT_URI, null)
        waitForTheNextEvent(widget)
        assertEquals("Lunch", widget.eventInfo.nextEvent?.content?.title?.toString())

        SlowFirstReadCalendar.release.countDown()
        assertTrue(SlowFirstReadCalendar.answered.await(10, TimeUnit.SECONDS))
        for (tries in 0 until 20) {
            if (widget.eventInfo.nextEvent?.content?.title?.toString() != "Lunch") break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Lunch", widget.eventInfo.nextEvent?.content?.title?.toString())
    }

    /** Runs the main looper until the clock widget has read a next event, 5 s at most (the calendar is read off the main thread). */
    private fun waitForTheNextEvent(widget: CalendarWidget) {
        for (tries in 0 until 50) {
            if (widget.eventInfo.nextEvent != null) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
    }
}

/**
 * Makes the device's zone one whose clocks went back an hour (from +01:00 to UTC) half an hour ago, so its local
 * time now comes twice (ClocksBackRules, ClocksBackZone); returns the zone it replaced, to be set back.
 */
fun useZoneWhereTheClocksWentBack(): java.util.TimeZone {
    val change = java.time.Instant.now().minusSeconds(1_800).truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
    System.setProperty("test.clocksBack.change", change.epochSecond.toString())
    try {
        java.time.zone.ZoneRulesProvider.registerProvider(CalendarWidgetTest.ClocksBackRules)
    } catch (e: java.time.zone.ZoneRulesException) {
        // Registered by an earlier test in this process: it answers the rules set above.
    }
    val zone = java.util.TimeZone.getDefault()
    java.util.TimeZone.setDefault(CalendarWidgetTest.ClocksBackZone())
    return zone
}
