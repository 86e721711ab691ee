package app.launcher

import android.content.Intent
import android.content.SharedPreferences
import backend.BackendServer
import dralalio.launcher.R
import com.android.billingclient.api.BillingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ataglance.MinimalistTextStyles
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.HomeActivityTest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeatherTileTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start()
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY)
        server.close()
        BillingStandIn.reset()
    }

    private fun weatherAsked() = server.received().filter { it.path == "/weather" }

    /**
     * Weather (pro): with the weather line on and a fixed place chosen, nothing is fetched while
     * pro is missing; once pro is held, the clock widget asks the backend for the place's weather
     * and its weather reading (what the at-a-glance tile shows) carries the served temperature.
     */
    @Test
    @Config(application = HomeActivityTest.ReturningUserApplication::class)
    fun clockWidgetShowsTheServedWeatherOnlyWithPro() {
        val now = System.currentTimeMillis() / 1000
        server.answer("GET", "/weather", 200,
            "{\"current\":{\"dt\":$now,\"temp\":21.2,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}," +
                "\"hourly\":[{\"dt\":${now + 3600},\"temp\":21.3,\"wind_speed\":3.0,\"pop\":0.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}]}")
        turnOnWeatherForTheFixedPlaceInCelsius()

        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        for (tries in 0 until 5) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(weatherAsked().isEmpty())
        assertNull(widget.eventInfo.forecast)

        assertTrue(buyProThroughBilling())
        awaitThat { widget.eventInfo.forecast != null }
        assertEquals("21°C", widget.eventInfo.forecast?.label)
        assertEquals("lat=48.1&lng=11.5", weatherAsked().single().query)
        // The home's minimalist clock draws the reading's temperature.
        val font = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/font/work_sans_medium.ttf"))
        server.route("GET", "/fonts/*") { BackendServer.Reply.binary(200, font) }
        KoinJavaComponent.get<AtAGlanceStyleStore>(AtAGlanceStyleStore::class.java).applyStyle(MinimalistTextStyles.REGULAR)
        val list = Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitThat { ShadowLooper.idleMainLooper(); list.findViewHolderForAdapterPosition(0) is MinimalistGlanceTile }
        val drawn = (list.findViewHolderForAdapterPosition(0) as MinimalistGlanceTile).clockView.innerTextSegments
        assertTrue(drawn.any { (it as NamedItem).name == widget.eventInfo.forecast?.temperature })
    }

    /**
     * Job 7: a place chosen while the old place's weather still loads keeps the new place's weather,
     * also as read again from the cache (the unit switched), not the old place's late answer.
     */
    @Test
    fun aPlaceChosenWhileTheOldPlacesWeatherLoadsKeepsItsOwn() {
        val now = System.currentTimeMillis() / 1000
        fun forecast(temp: Double) = "{\"current\":{\"dt\":$now,\"temp\":$temp,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}}"
        server.answer("GET", "/weather", 200, forecast(15.0))
        BackendServer.start().use { old ->
            old.route("GET", "/weather") { Thread.sleep(1500); BackendServer.Reply.json(200, forecast(21.2)) }
            System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, old.baseUrl())
            val preferences = turnOnWeatherForTheFixedPlaceInCelsius()
            val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
            assertTrue(buyProThroughBilling())
            for (tries in 0 until 30) {
                if (old.received().isNotEmpty()) break
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
            System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
            preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 52.5f).commit()
            for (tries in 0 until 25) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            preferences.edit().putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 1).commit() // Fahrenheit
            for (tries in 0 until 30) {
                if (widget.eventInfo.forecast?.label?.endsWith("F") == true) break
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            assertEquals("59°F", widget.eventInfo.forecast?.label)
        }
    }

    /**
     * Job 7: the weather reading holds until the temperature (10° to 14° over the hour) reaches the
     * next whole degree's 12.5° (in Celsius, set here: the locale's own unit is Fahrenheit), to the
     * millisecond: the hour is picked so that this time lies halfway between two steps of a float
     * at today's clock (131072 ms).
     */
    @Test
    fun theReadingHoldsUntilTheRoundedTemperatureChanges() {
        val start = System.currentTimeMillis() / 1000 - 1800
        val hour = (3600..3900).first { (start * 1000 + it * 625L) % 131072 in 60000..70000 }
        fun point(dt: Long, temp: Double) =
            "{\"dt\":$dt,\"temp\":$temp,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}"
        server.answer("GET", "/weather", 200, "{\"current\":${point(start, 10.0)},\"hourly\":[${point(start + hour, 14.0)}]}")
        turnOnWeatherForTheFixedPlaceInCelsius()
        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        assertTrue(buyProThroughBilling())
        awaitThat { widget.eventInfo.forecast != null }
        assertEquals((start * 1000 + hour * 625L).toDouble(), widget.eventInfo.forecast!!.validUntil.toDouble(), 50.0)
    }

    /**
     * Job 7: a weather fetch that failed (the backend not reachable yet, as right after a start) is
     * tried again at the clock's next tick, so the weather line comes once the backend answers.
     */
    @Test
    fun aFailedWeatherFetchIsTriedAgainAtTheNextTick() {
        val now = System.currentTimeMillis() / 1000
        server.answer("GET", "/weather", 503, "{}")
        turnOnWeatherForTheFixedPlaceInCelsius()
        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        assertTrue(buyProThroughBilling())
        awaitThat { weatherAsked().isNotEmpty() && widget.locationTracker?.updateRunnable?.isActive == false }
        server.answer("GET", "/weather", 200,
            "{\"current\":{\"dt\":$now,\"temp\":21.2,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}," +
                "\"hourly\":[{\"dt\":${now + 3600},\"temp\":21.3,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}]}")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        awaitThat { widget.eventInfo.forecast != null }
        assertEquals("21°C", widget.eventInfo.forecast?.label)
    }

    /**
     * Job 7: a weather place chosen while the tile shows the old place's weather drops that reading,
     * so while the new place's weather can't be had (no network) the tile shows none, not the old place's.
     */
    @Test
    fun aNewPlaceDropsTheOldPlacesReading() {
        val now = System.currentTimeMillis() / 1000
        server.answer("GET", "/weather", 200,
            "{\"current\":{\"dt\":$now,\"temp\":21.2,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}}")
        val preferences = turnOnWeatherForTheFixedPlaceInCelsius()
        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        assertTrue(buyProThroughBilling())
        awaitThat { widget.eventInfo.forecast != null }
        assertEquals("21°C", widget.eventInfo.forecast?.label)
        server.answer("GET", "/weather", 503, "{}")
        preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 52.5f).commit()
        awaitThat { weatherAsked().size == 2 && widget.locationTracker?.updateRunnable?.isActive == false }
        assertEquals(2, weatherAsked().size)
        assertNull(widget.eventInfo.forecast)
    }

    /**
     * Job 7: the weather turned off, another place chosen as the fixed place (which turns it on again)
     * shows the new place's weather, not the old place's forecast kept from before.
     */
    @Test
    fun weatherTurnedOnAgainForAnotherPlaceShowsThatPlacesWeather() {
        val now = System.currentTimeMillis() / 1000
        fun forecast(temp: Double) = "{\"current\":{\"dt\":$now,\"temp\":$temp,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}}"
        server.answer("GET", "/weather", 200, forecast(21.2))
        val preferences = turnOnWeatherForTheFixedPlaceInCelsius()
        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        assertTrue(buyProThroughBilling())
        awaitThat { widget.eventInfo.forecast != null }
        assertEquals("21°C", widget.eventInfo.forecast?.label)
        preferences.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", false).commit()
        server.answer("GET", "/weather", 200, forecast(15.0))
        preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 52.5f).commit()
        preferences.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        awaitThat { widget.eventInfo.forecast?.label == "15°C" }
        assertEquals("15°C", widget.eventInfo.forecast?.label)
    }

    /**
     * Job 7: a forecast fetched two hours ago (cached, kept for 12 hours) shows the rain its hour
     * forecasts, not an overcast sky: its minute-by-minute rain (the hour after the fetch) says
     * nothing of the next half hour now.
     */
    @Test
    fun aCachedForecastPastItsMinutelyRainShowsTheHoursRain() {
        val fetched = System.currentTimeMillis() / 1000 - 7200
        fun point(dt: Long, id: Int) =
            "{\"dt\":$dt,\"temp\":12.0,\"wind_speed\":3.0,\"weather\":[{\"id\":$id,\"description\":\"rain\",\"icon\":\"10d\"}]}"
        val minutely = (0 until 60).joinToString(",") { "{\"dt\":${fetched + it * 60},\"precipitation\":0.0}" }
        turnOnWeatherForTheFixedPlaceInCelsius()
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "weather2")
        cache.writeText("{\"current\":${point(fetched, 800)},\"minutely\":[$minutely],\"hourly\":[" +
            (1..4).joinToString(",") { point(fetched + it * 3600, 501) } + "]}")
        cache.setLastModified(fetched * 1000)
        val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
        assertTrue(buyProThroughBilling())
        awaitThat { widget.eventInfo.forecast != null }
        assertEquals(R.drawable.ic_ip_act_weather_rain_2_moderate, widget.eventInfo.forecast?.iconRes)
    }

    /**
     * Job 7: with no unit of its own the weather shows the locale's, also once the device's region
     * changed (the United Kingdom's Celsius, then the United States' Fahrenheit): the reading shown
     * is made again in the new unit, not kept in the old one until its time runs out.
     */
    @Test
    fun aNewRegionShowsTheWeatherInItsUnit() {
        val now = System.currentTimeMillis() / 1000
        server.answer("GET", "/weather", 200,
            "{\"current\":{\"dt\":$now,\"temp\":21.2,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}," +
                "\"hourly\":[{\"dt\":${now + 3600},\"temp\":21.3,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}]}")
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale.UK)
            KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
                .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.1f)
                .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 11.5f)
                .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
            val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
            assertTrue(buyProThroughBilling())
            awaitThat { widget.eventInfo.forecast != null }
            assertEquals("21°C", widget.eventInfo.forecast?.label)
            java.util.Locale.setDefault(java.util.Locale.US)
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            awaitThat { widget.eventInfo.forecast?.label?.endsWith("F") == true }
            assertEquals("70°F", widget.eventInfo.forecast?.label)
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    /**
     * Job 7: in the hour the clocks go back (its local times come twice), a weather reading whose time has run out
     * (its hour's point passed, the temperature rising fast after it) is made again at the clock's tick, instead
     * of being kept for up to an hour more: the minute the clock shows is the second of the two.
     */
    @Test
    fun inTheHourTheClocksGoBackAReadingPastItsTimeIsMadeAgain() {
        val now = System.currentTimeMillis() / 1000
        fun point(dt: Long, temp: Double) =
            "{\"dt\":$dt,\"temp\":$temp,\"wind_speed\":3.0,\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}"
        server.answer("GET", "/weather", 200, "{\"current\":${point(now - 3600, 10.0)},\"hourly\":[${point(now + 10, 11.0)},${point(now + 20, 30.0)}]}")
        val zone = useZoneWhereTheClocksWentBack()
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            turnOnWeatherForTheFixedPlaceInCelsius()
            val widget = KoinJavaComponent.get<CalendarWidget>(CalendarWidget::class.java)
            assertTrue(buyProThroughBilling())
            awaitThat { widget.eventInfo.forecast != null }
            assertEquals("11°C", widget.eventInfo.forecast?.label)

            Thread.sleep(Math.max(0, (now + 13) * 1000 - System.currentTimeMillis()))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            awaitThat { widget.eventInfo.forecast != null && widget.eventInfo.forecast?.label != "11°C" }
            assertNotEquals("11°C", widget.eventInfo.forecast?.label)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** Turns the weather line on for the fixed place (48.1, 11.5) in Celsius; returns the preferences it wrote to. */
    private fun turnOnWeatherForTheFixedPlaceInCelsius(): SharedPreferences {
        val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        preferences.edit().putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", 48.1f)
            .putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", 11.5f)
            .putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 0) // Celsius
            .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        return preferences
    }

    /** Runs the main looper until condition holds, 5 s at most (the weather is fetched off the main thread). */
    private fun awaitThat(condition: () -> Boolean) {
        for (tries in 0 until 50) {
            if (condition()) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
    }
}
