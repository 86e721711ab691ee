package dralalio.launcher.ui

import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.launcher.ApplyConfigAction
import app.launcher.BillingRepository
import app.launcher.ConfigSnapshot
import app.launcher.ProPresenter
import app.launcher.RemoteConfigStore
import app.launcher.buyProThroughBilling
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.card.MaterialCardView
import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.niagarald.LicenseChecker
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.settings.SettingsActivityTest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication::class)
class PurchaseProActivityTest {

    @After
    fun resetStore() {
        BillingStandIn.reset()
        ShadowChoreographer.setPaused(false)
        // A card's spring left running (the gradient spring never settles) would keep the thread's
        // spring handler waiting on an old frame, so the next test's springs never move.
        val handlers = Class.forName("androidx.dynamicanimation.animation.AnimationHandler").getField("sAnimatorHandler")
        (handlers.also { it.isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    }

    private fun texts(activity: PurchaseProActivity): List<String> =
        mutableListOf<String>().also { HomeActivityTest.collectTexts(activity.window.decorView, it) }

    /** The Pro screen offering the lifetime plan: its buy button, once it shows. */
    private fun lifetimeBuyButton(): TextView {
        BillingStandIn.offer(ProductDetails("14.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro lifetime", null))
        val buy = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get().findViewById<TextView>(R.id.button_primary)
        await { buy.visibility == View.VISIBLE }
        return buy
    }

    private fun await(condition: () -> Boolean) {
        for (tries in 0 until 300) {
            if (condition()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The Pro screen shows the benefits and the FAQ with the store's plans (the yearly
     * subscription's free trial, the one-time purchase); its buy button opens the store's purchase,
     * which (completed by the test) leaves the user owning the subscription.
     */
    @Test
    fun proScreenShowsPlansAndBuysThroughTheStore() {
        val trial = ProductDetails.SubscriptionOfferDetails("yearly-trial", emptyList(), listOf(
            ProductDetails.PricingPhase(0L, "P7D"), ProductDetails.PricingPhase(29_990_000L, "P1Y")))
        BillingStandIn.offer(
            ProductDetails("15.sub.pro.yearly", BillingClient.ProductType.SUBS, "Pro yearly", listOf(trial)),
            ProductDetails("14.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro lifetime", null),
        )
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val buy = activity.findViewById<TextView>(R.id.button_primary)
        await { texts(activity).contains("Questions and answers") && buy.visibility == View.VISIBLE }

        val shown = texts(activity)
        assertTrue(shown.toString(), shown.contains("All themes"))
        assertTrue(shown.toString(), shown.contains("Questions and answers"))
        assertEquals("Try 7 days for free", buy.text.toString())
        assertEquals("One-time purchase", activity.findViewById<TextView>(R.id.button_secondary).text.toString())

        BillingStandIn.completeNextCheckoutWith(
            Purchase("{\"productIds\":[\"15.sub.pro.yearly\"],\"purchaseToken\":\"bought\"}", "sig"))
        buy.performClick()
        val billing = KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java)
        val owned = { runBlocking { billing.queryInAppAndSubs() }.map { it.purchaseToken } }
        await { owned().contains("bought") }
        assertEquals(listOf("bought"), owned())
        val licence = KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        await { licence.license.isPro }
        assertTrue(licence.license.isPro)
    }

    /**
     * A purchase of Pro made on the Pro screen is acknowledged to the store, which otherwise refunds it
     * and takes Pro back after three days.
     */
    @Test
    fun aPurchaseMadeOnTheProScreenIsAcknowledged() {
        val buy = lifetimeBuyButton()
        BillingStandIn.completeNextCheckoutWith(
            Purchase("{\"productIds\":[\"14.iap.pro.lifetime\"],\"purchaseToken\":\"bought\"}", "sig"))
        buy.performClick()
        val billing = KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java)
        val acknowledged = { runBlocking { billing.queryInAppAndSubs() }.any { it.isAcknowledged } }
        await(acknowledged)
        assertTrue(acknowledged())
    }

    /**
     * The Pro screen opened after the store's service dropped its connection (the Play Store updated itself while
     * the launcher ran) offers the plans once the store is connected again, not a screen without a plan to buy.
     */
    @Test
    fun theProScreenOpenedAfterTheStoreDroppedItsConnectionOffersThePlans() {
        BillingStandIn.offer(ProductDetails("14.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro lifetime", null))
        val billing = KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java)
        await { billing.connection.isConnected() }
        BillingStandIn.dropConnection()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val buy = activity.findViewById<TextView>(R.id.button_primary)
        await { buy.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals("One-time purchase", buy.text.toString())
    }

    /**
     * A plan tapped after the store's service dropped its connection while the Pro screen showed says
     * "Purchase failed" and connects again, so the next tap buys, instead of the tap doing nothing for good.
     */
    @Test
    fun aPlanTappedAfterTheStoreDroppedItsConnectionFailsAndTheNextTapBuys() {
        val buy = lifetimeBuyButton()
        BillingStandIn.dropConnection()
        buy.performClick()
        await { ShadowToast.getLatestToast() != null }
        assertEquals(buy.context.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())

        BillingStandIn.completeNextCheckoutWith(
            Purchase("{\"productIds\":[\"14.iap.pro.lifetime\"],\"purchaseToken\":\"bought\"}", "sig"))
        val billing = KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java)
        await { billing.connection.isConnected() }
        buy.performClick()
        val licence = KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        await { licence.license.isPro }
        assertTrue(licence.license.isPro)
    }

    /**
     * A user who owns Pro that the licence has not read yet (bought on another device while the launcher
     * runs) and taps the plan gets Pro when the store answers the plan is already owned, not "Purchase failed".
     */
    @Test
    fun buyingAPlanTheStoreSaysIsAlreadyOwnedUnlocksPro() {
        val buy = lifetimeBuyButton()
        BillingStandIn.own(Purchase("{\"productIds\":[\"14.iap.pro.lifetime\"],\"purchaseToken\":\"elsewhere\"}", "sig"))
        buy.performClick()
        val licence = KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        await { licence.license.isPro }
        assertTrue(licence.license.isPro)
    }

    /**
     * A plan bought with a payment the store completes later (a pending purchase, as cash paid at a shop) unlocks Pro
     * once the store tells the running launcher it is paid, not only when the launcher next starts.
     */
    @Test
    fun aPendingPurchasePaidWhileTheLauncherRunsUnlocksPro() {
        val buy = lifetimeBuyButton()
        BillingStandIn.completeNextCheckoutWith(
            Purchase("{\"productIds\":[\"14.iap.pro.lifetime\"],\"purchaseToken\":\"cash\",\"purchaseState\":4}", "sig"))
        buy.performClick()
        val billing = KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java)
        await { runBlocking { billing.queryInAppAndSubs() }.isNotEmpty() }
        val licence = KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        assertFalse(licence.license.isPro)

        BillingStandIn.completePending(Purchase("{\"productIds\":[\"14.iap.pro.lifetime\"],\"purchaseToken\":\"cash\"}", "sig"))
        await { licence.license.isPro }
        assertTrue(licence.license.isPro)
    }

    /**
     * The store telling the running launcher of a paid purchase while it can't answer its purchases queries (its
     * service unavailable) leaves the launcher running, instead of the failed reading crashing it.
     */
    @Test
    fun aPurchaseToldWhileTheStoreCannotAnswerCrashesNothing() {
        KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Throwable>(), crashesWhile {
            BillingStandIn.answerPurchasesQueriesWith(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
            BillingStandIn.completePending(Purchase("{\"productIds\":[\"14.iap.pro.lifetime\"],\"purchaseToken\":\"cash\"}", "sig"))
        })
    }

    /**
     * A remote config applied while the store can't answer its product queries (its service unavailable) leaves the
     * launcher running, instead of the Pro offers' longest free trial, asked then, crashing it; no length is kept, so
     * the next refresh asks the store again.
     */
    @Test
    fun aRemoteConfigAppliedWhileTheStoreCannotAnswerItsProductsCrashesNothing() {
        KoinJavaComponent.get<ProPresenter>(ProPresenter::class.java)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Throwable>(), crashesWhile {
            BillingStandIn.answerProductQueriesWith(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
            ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore::class.java)).invoke(ConfigSnapshot(JSONObject(), 0L))
        })
        assertFalse(KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
            .contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION"))
    }

    /**
     * A Pro owner's launcher started while the store can't answer its purchases queries (its service not ready yet, as
     * at the phone's start) reads Pro once the store answers again, instead of reading unpaid until it next starts.
     */
    @Test
    fun proOwnedAtAStartTheStoreCannotAnswerReadsProOnceItAnswers() {
        assertTrue(buyProThroughBilling())
        BillingStandIn.answerPurchasesQueriesWith(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
        val application = RuntimeEnvironment.getApplication() as LauncherApplication
        application.onTerminate()
        application.initialize(application)
        await { KoinJavaComponent.get<BillingRepository>(BillingRepository::class.java).connection.isConnected() }
        Thread.sleep(300)
        BillingStandIn.answerPurchasesQueriesWith(BillingClient.BillingResponseCode.OK)
        val licence = KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        await { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); licence.license.isPro }
        assertTrue(licence.license.isPro)
    }

    /** The uncaught exceptions thrown while [block] runs and the main looper idles after it. */
    private fun crashesWhile(block: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, crash -> crashes.add(crash) }
        try {
            block()
            ShadowLooper.idleMainLooper()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return crashes
    }

    /**
     * The yearly plan's free trial, an offer tagged for the welcome promotion, is offered on the Pro screen
     * opened before the remote config's fetch has answered (here it never does), not the plain subscription.
     */
    @Test
    fun theTaggedFreeTrialIsOfferedBeforeTheRemoteConfigAnswers() {
        val paid = ProductDetails.PricingPhase(29_990_000L, "P1Y")
        BillingStandIn.offer(ProductDetails("15.sub.pro.yearly", BillingClient.ProductType.SUBS, "Pro yearly", listOf(
            ProductDetails.SubscriptionOfferDetails("yearly", emptyList(), listOf(paid)),
            ProductDetails.SubscriptionOfferDetails("yearly-welcome", listOf("welcome"), listOf(ProductDetails.PricingPhase(0L, "P7D"), paid)))))
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val buy = activity.findViewById<TextView>(R.id.button_primary)
        await { buy.visibility == View.VISIBLE }
        assertEquals("Try 7 days for free", buy.text.toString())
    }

    /**
     * The Pro screen's line between the reviews and the FAQ stays a faint line (a fifth of its colour) once the
     * list's rows have faded in, instead of the fade leaving it drawn at its colour's full strength.
     */
    @Test
    fun theProScreensSectionLineStaysFaintAfterTheRowsFadeIn() {
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        val line = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { list.getChildViewHolder(it).itemViewType == R.layout.purchase_tile_divider } }
        await { line() != null && list.alpha == 1f && !list.isAnimating }
        val row = line()!!
        val drawn = generateSequence(if (row is android.view.ViewGroup) row.getChildAt(0) else row) { it.parent as? View }
            .takeWhile { it !== list }.fold(1f) { alpha, view -> alpha * view.alpha }
        assertEquals(0.2f, drawn, 0.01f)
    }

    /**
     * A user whose licence reads Pro (bought by the test) gets the thank-you card, not the plans;
     * its entry sequence ends with the manage button faded in, and its white "Thank you!" reads on
     * the card once the reveal's gradient has faded (3:1, large text's least contrast). The card's
     * gradient spring never settles, so frames come only as the clock is moved, for a bounded time.
     */
    @Test
    fun proUserSeesTheThankYouCard() {
        assertTrue(buyProThroughBilling())
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val manage = activity.findViewById<View>(R.id.manage_purchase_button)
        val cardView = activity.findViewById<View>(R.id.card_view)
        val cover = activity.findViewById<View>(R.id.card_cover)
        val thankYou = activity.findViewById<TextView>(R.id.thank_you_text_view)
        var lowest = 0f
        for (step in 0 until 60) {
            if (manage.alpha == 1f) break
            // The card stays hidden while the cover below its place fades in, then rises from it; the thanks wait.
            assertTrue("shown at ${cardView.translationY}px", cover.alpha == 1f || !cardView.isShown || cardView.translationY > 0f)
            assertEquals(0f, thankYou.alpha)
            assertEquals(0f, activity.findViewById<View>(R.id.member_since_prefix_text_view).alpha)
            // "See all features", not offered (showDiscoverFeatures), never shows during the entry.
            assertEquals(0f, activity.findViewById<View>(R.id.discover_features_button).alpha)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            lowest = maxOf(lowest, cardView.translationY)
        }
        assertEquals(1f, manage.alpha)
        assertTrue(cardView.isShown && cover.isShown && cover.alpha == 1f)
        assertTrue("card starts ${lowest}px down", lowest > 0f)
        assertTrue(cover.parent == cardView.parent && cover.top >= cardView.bottom)
        assertEquals("Thank you!", thankYou.text.toString())
        assertNull(activity.findViewById<View>(R.id.button_primary))
        assertEquals(0f, activity.findViewById<View>(R.id.card_background_gradient_view).alpha)
        val card = activity.findViewById<MaterialCardView>(R.id.card_view).cardBackgroundColor.defaultColor
        assertTrue(ColorUtils.calculateContrast(thankYou.currentTextColor, card) >= 3.0)
        // The thanks fade in last, after the manage button.
        for (step in 0 until 20) shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1f, thankYou.alpha)
    }

    /**
     * The thank-you card follows the phone's rotation sensor (its tilt) while it shows; left (the
     * screen stopped, say for the home), it stops listening to the sensor, and listens again once
     * the user comes back to it.
     */
    @Test
    fun theThankYouCardStopsFollowingTheSensorWhileLeft() {
        assertTrue(buyProThroughBilling())
        ShadowChoreographer.setPaused(true)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR))
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup()
        val manage = screen.get().findViewById<View>(R.id.manage_purchase_button)
        for (step in 0 until 60) {
            if (manage.alpha == 1f) break
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertEquals(1, sensors.listeners.size)
        screen.pause().stop()
        assertTrue(sensors.listeners.isEmpty())
        screen.restart().resume()
        assertEquals(1, sensors.listeners.size)
    }

    /**
     * The thank-you card's screen closed while the card still enters (Back, a turn, the system): the gone card stops
     * moving, instead of its entry going on and setting it swaying for as long as the launcher runs (with the entry's
     * haptic ticks felt after the screen is gone).
     */
    @Test
    fun aThankYouCardClosedDuringItsEntryStopsMoving() {
        assertTrue(buyProThroughBilling())
        ShadowChoreographer.setPaused(true)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR))
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // The card enters once laid out: it then follows the sensor.
        for (step in 0 until 100) {
            if (sensors.listeners.size == 1) break
            looper.idleFor(Duration.ofMillis(50))
        }
        val card = screen.get().findViewById<View>(R.id.card_view)
        screen.pause().stop().destroy()
        for (step in 0 until 100) looper.idleFor(Duration.ofMillis(200))
        val moves = (0 until 10).map { looper.idleFor(Duration.ofMillis(100)); card.translationY }.toSet()
        assertEquals("the gone card's place: $moves", 1, moves.size)
    }

    /**
     * A Pro owner's Pro screen restored in a new process (the process ended while it showed) is the
     * thank-you card once the store has answered, not the plans that offer to buy Pro again.
     */
    @Test
    fun proOwnersScreenRestoredInANewProcessShowsTheThankYouCard() {
        assertTrue(buyProThroughBilling())
        ShadowChoreographer.setPaused(true)
        val application = RuntimeEnvironment.getApplication() as LauncherApplication
        val saved = Bundle()
        Robolectric.buildActivity(PurchaseProActivity::class.java).setup().pause().saveInstanceState(saved).stop().destroy()
        application.onTerminate()
        application.initialize(application)
        val restored = Robolectric.buildActivity(PurchaseProActivity::class.java).setup(saved).get()
        assertReopensAsTheThankYouCard(restored, "the restored plans close")
    }

    /**
     * A free user who buys Pro while the Pro screen shows its plans gets the thank-you card without
     * reopening the screen, not the plans that still offer to buy Pro.
     */
    @Test
    fun freeUserWhoBuysProWhileTheScreenShowsGetsTheThankYouCard() {
        ShadowChoreographer.setPaused(true)
        val plans = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        assertTrue(buyProThroughBilling())
        assertReopensAsTheThankYouCard(plans, "the plans close")
    }

    /** The plans [shown] close and the screen opens again (BaseActivity.restart) as the thank-you card, without the buy button. */
    private fun assertReopensAsTheThankYouCard(shown: PurchaseProActivity, closing: String) {
        await { shown.isFinishing }
        assertTrue(closing, shown.isFinishing)
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java, shadowOf(shown).nextStartedActivity).setup()
        for (step in 0 until 20) shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(screen.get().findViewById<View>(R.id.button_primary))
        assertEquals("Thank you!", screen.get().findViewById<TextView>(R.id.thank_you_text_view).text.toString())
    }

    /**
     * The app's process starts again for a user who owns Pro in the store: once the store connects,
     * the licence (LicenseChecker) reads the store's purchases again and reads Pro.
     */
    @Test
    fun ownedProReadsProWhenTheAppStartsAgain() {
        BillingStandIn.offer(ProductDetails("app.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro", null))
        BillingStandIn.own(Purchase("{\"productIds\":[\"app.iap.pro.lifetime\"],\"purchaseToken\":\"tok\"}", "sig"))
        val application = RuntimeEnvironment.getApplication() as LauncherApplication
        application.onTerminate()
        application.initialize(application)
        val licence = KoinJavaComponent.get<LicenseChecker>(LicenseChecker::class.java)
        await { licence.license.isPro }
        assertTrue(licence.license.isPro)
    }

    /**
     * Job 23: in dark mode with the Look page's "Use black as dark theme" checked, the Pro screen (the settings' Pro row
     * opens it) has the black background the settings have, instead of the dark grey of the default dark theme.
     */
    @Test
    @Config(qualifiers = "+night")
    fun theProScreenIsBlackWithBlackAsDarkTheme() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        SettingsActivityTest.pickBlackAsDarkTheme(SettingsActivityTest.openPage(R.string.pref_category_look))
        val pro = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val background = TypedValue()
        pro.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        assertEquals(pro.getColor(R.color.theme_background_black), background.data)
    }
}
