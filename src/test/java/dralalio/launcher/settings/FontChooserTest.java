package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.ProPurchaseKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.TextPresenter;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadow.api.Shadow;

/**
 * Job 14, fonts: the Look page's "Font" row opens the font chooser, which lists the built-in fonts;
 * picking the system font stores its font type, and the row then names it; its "Font size" row sets the size of the home list's text,
 * its "Add font" row imports a font file and "See all" lists the imported ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class FontChooserTest {

    /** Pro bought by a test (and a backend address set) is undone even when the test fails, so later classes start unpaid. */
    @org.junit.After
    public void resetProAndBackend() {
        BillingStandIn.reset();
        System.clearProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY);
    }

    @Test
    public void fontRowListsTheBuiltInFontsAndStoresThePick() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity settings = openFontChooser(application);
        View sheet = awaitText(application.getText(R.string.font_name_system));
        assertNotNull(SettingsActivityTest.findText(sheet, application.getText(R.string.pref_font)));
        assertNotNull(SettingsActivityTest.findText(sheet, application.getText(R.string.font_name_default_v2)));
        assertNotNull(SettingsActivityTest.findText(sheet, application.getText(R.string.font_family_niagara_pro)));

        // The launcher is in front: on API 28+ the font manager restarts the process for a new font only once
        // it is hidden, which would end the test's VM.
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        click(SettingsActivityTest.findText(sheet, application.getText(R.string.font_name_system)));
        idleWhile(500, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 0);
        assertEquals(0, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        // The Look page's Font row names the picked font.
        ShadowLooper.idleMainLooper();
        assertNotNull(SettingsActivityTest.findText(SettingsActivityTest.row(settings, application.getString(R.string.pref_font)),
                application.getText(R.string.font_name_system)));
    }

    /**
     * Rate prompt (job 22): a built-in font picked in the chooser offers the rate prompt too, as the first commit's
     * pick does after storing it (LauncherBackgroundTask 17's model.onFontChanged()).
     */
    @Test
    public void aBuiltInFontPickedOffersTheRatePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = offerTheRatePromptAtEachFontChange();
        try {
            ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
            Robolectric.buildActivity(HomeActivity.class).setup();
            openFontChooser(application);
            click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_name_system)),
                    application.getText(R.string.font_name_system)));
            assertReviewAskedFor(preferences);
            assertEquals(0, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        } finally {
            com.google.android.play.core.review.ReviewStandIn.reset();
        }
    }

    /**
     * The Pro font's row is marked Pro; picked without Pro, it opens the Pro screen and the stored font stays.
     */
    @Test
    public void proFontPickedWithoutProOpensTheProScreen() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // A stored font restarts the process once the launcher is hidden (see the first test).
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        openFontChooser(application);
        View sheet = awaitText(application.getText(R.string.font_family_niagara_pro));
        click(SettingsActivityTest.findText(sheet, application.getText(R.string.font_family_niagara_pro)));
        assertProScreenOpens(application);
        assertEquals(2, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    /** An imported font (kept from Pro) picked without Pro opens the Pro screen too; the stored font stays. */
    @Test
    public void importedFontPickedWithoutProOpensTheProScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        importAller(application);
        Robolectric.buildActivity(HomeActivity.class).setup();
        openFontChooser(application);
        click(SettingsActivityTest.findText(awaitText("Aller"), "Aller"));
        assertProScreenOpens(application);
        assertEquals(2, ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    /**
     * A font to download (See all) picked without Pro opens the Pro screen, also while a free theme is applied (whose
     * own downloaded font a free user keeps); the stored font stays.
     */
    @Test
    public void downloadedFontPickedWithoutProUnderAThemeOpensTheProScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putString("dralalio.launcher.key.sbg36J6Xtn", "poppies").commit();
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        openSeeAllFonts(application);
        click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_caveat_name)), application.getText(R.string.font_caveat_name)));
        assertProScreenOpens(application);
        assertEquals(2, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    private static void assertProScreenOpens(Application application) {
        Intent opened = null;
        for (int i = 0; i < 50 && opened == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            opened = shadowOf(application).getNextStartedActivity();
        }
        assertNotNull("the Pro screen opens", opened);
        assertEquals("dralalio.launcher.purchase.ui.PurchaseProActivity", opened.getComponent().getClassName());
    }

    /**
     * The chooser's "Font size" row opens the font size dialog; the size picked there is stored as the main
     * font scale, and the home list's app names are drawn at it once the font manager builds its styles again.
     */
    @Test
    public void fontSizePickReachesTheHomeListText() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        float before = homeTextSize(application, "Mail");

        openFontChooser(application);
        View sheet = awaitText(application.getText(R.string.font_name_system));
        click(SettingsActivityTest.findText(sheet, application.getText(R.string.dialog_font_scaling_title)));
        View sizes = awaitText(application.getText(R.string.font_scale_large));
        click(SettingsActivityTest.findText(sizes, application.getText(R.string.font_scale_large)));
        ShadowLooper.idleMainLooper();
        assertEquals(1.15f, preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f), 0f);

        // The font manager waits for the launcher to be hidden and restarts it, which builds the styles at
        // the new size; the test builds them as that start does.
        ((TextPresenter) KoinJavaComponent.get(TextPresenter.class)).resolveFontSet();
        idleWhile(500, () -> fontManager.cachedFontSet.getPrimary().scale != 1.15f);
        assertEquals(before * 1.15f, homeTextSize(application, "Mail"), 0.01f);
    }

    /**
     * The credits' heading (Settings > Community > Credits) is drawn in the font set's heading style, which a font with no
     * light face of its own in the set (the system font, an imported or a downloaded one) takes from its clock style, as the
     * first commit's set does: with the system font the heading is in the system's regular face, not its light one.
     */
    @Test
    public void creditsHeadingInTheSystemFontIsInItsRegularFace() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.FONT_TYPE", 0).commit();
        Object before = fontManager.cachedFontSet;
        ((TextPresenter) KoinJavaComponent.get(TextPresenter.class)).resolveFontSet();
        idleWhile(500, () -> fontManager.cachedFontSet == before);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        app.launcher.SettingsBackStack list = settings.settingsScreen.adapter;
        list.open((app.launcher.PreferenceScreen) list.root().find("KEY_SCREEN_COMMUNITY"));
        home.pause();
        SettingsActivityTest.row(settings, application.getString(R.string.pref_credits)).performClick();
        ShadowLooper.idleMainLooper();
        SettingsActivityTest.handStartedIntentsTo(home);
        TextView heading = null;
        for (int i = 0; i < 300 && heading == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            heading = SettingsActivityTest.findText(home.get().getWindow().getDecorView(), application.getString(R.string.pref_credits));
        }
        assertNotNull(heading);
        assertTrue("the heading is in the system font's regular face", heading.getTypeface() == android.graphics.Typeface.DEFAULT);
    }

    /**
     * A Pro user's Pro font shows when the launcher starts again (as it does for a picked font): the start builds the
     * text styles while the licence reads unpaid, until the store answers; then the home screen shows the app names in
     * the Pro font's list style (Josefin Sans), not the default font's.
     */
    @Test
    public void proFontShowsOnTheHomeScreenWhenTheLauncherStartsAgain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.FONT_TYPE", 3).commit();
        // The store holds the user's Pro (as ProPurchaseKt.buyProThroughBilling's) when the launcher starts again.
        BillingStandIn.offer(new ProductDetails("app.iap.pro.lifetime", BillingClient.ProductType.INAPP, "Pro", null));
        BillingStandIn.own(new Purchase("{\"productIds\":[\"app.iap.pro.lifetime\"],\"purchaseToken\":\"tok\"}", "sig"));
        application.onTerminate();
        ((dralalio.launcher.core.LauncherApplication) application).initialize(application);
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        android.graphics.Typeface proFont = app.launcher.TypefaceResources.load(application, R.font.josefin_sans);
        dralalio.launcher.niagarald.LicenseChecker licence = KoinJavaComponent.get(dralalio.launcher.niagarald.LicenseChecker.class);
        for (int i = 0; i < 500 && !licence.getLicense().isPro; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        TextView mail = null;
        for (int i = 0; i < 500 && (mail == null || mail.getTypeface() != proFont); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            mail = SettingsActivityTest.findText(home.get().getWindow().getDecorView(), "Mail");
        }
        assertNotNull(mail);
        assertTrue("the app names are in the Pro font", mail.getTypeface() == proFont);
        BillingStandIn.reset();
    }

    /**
     * At a cold start the home list shows before the store answers (the licence reads unpaid until then): once it
     * answers, the open home screen's app names change to the user's Pro font, without the launcher starting again.
     */
    @Test
    public void proFontReachesTheOpenHomeScreenWhenTheStoreAnswersLate() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.FONT_TYPE", 3).commit();
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        android.graphics.Typeface proFont = app.launcher.TypefaceResources.load(application, R.font.josefin_sans);
        TextView mail = null;
        for (int i = 0; i < 500 && mail == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            mail = SettingsActivityTest.findText(home.get().getWindow().getDecorView(), "Mail");
        }
        assertNotNull(mail);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        for (int i = 0; i < 500 && (mail == null || mail.getTypeface() != proFont); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            mail = SettingsActivityTest.findText(home.get().getWindow().getDecorView(), "Mail");
        }
        assertTrue("the app names are in the Pro font", mail != null && mail.getTypeface() == proFont);
        BillingStandIn.reset();
    }

    /**
     * Before Android 9 a new font is built in place, with no restart (the font manager's non-blocking path): the
     * system font picked in the chooser reaches the home screen already open, its app names drawn in it.
     */
    @Test
    public void aFontBuiltWithoutARestartReachesTheOpenHomeScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        java.lang.reflect.Field blocking = FontManager.class.getDeclaredField("blocking");
        blocking.setAccessible(true);
        blocking.setBoolean(fontManager, false);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView mail = null;
        for (int i = 0; i < 500 && mail == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            mail = SettingsActivityTest.findText(home.get().getWindow().getDecorView(), "Mail");
        }
        assertNotNull(mail);
        assertTrue("the default fonts' list style", mail.getTypeface() != android.graphics.Typeface.DEFAULT);

        openFontChooser(application);
        click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_name_system)), application.getText(R.string.font_name_system)));
        for (int i = 0; i < 500 && (mail == null || mail.getTypeface() != android.graphics.Typeface.DEFAULT); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            mail = SettingsActivityTest.findText(home.get().getWindow().getDecorView(), "Mail");
        }
        assertEquals(android.graphics.Typeface.DEFAULT, fontManager.cachedFontSet.getSmall().typeface);
        assertTrue("the app names are in the system font", mail != null && mail.getTypeface() == android.graphics.Typeface.DEFAULT);
    }

    /**
     * The chooser's "Add font" row (Pro) asks for a file; the picked font file is copied into the imported
     * fonts and becomes the font; the rate prompt is offered with the remote probability rate_prompt_custom_font_probability,
     * as the first commit's import does (refreshAutoFont): at 1, for a user of over a day, the launcher asks for its review.
     */
    @Test
    public void addFontImportsThePickedFontFile() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = offerTheRatePromptAtEachFontChange();
        BillingStandIn.reset();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        Robolectric.setupContentProvider(PickedFont.class, "launcher.test.picked");
        // The settings open over the home screen, which stops behind them.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        ShadowActivity.IntentForResult pick = addFont(application, PickedFont.fontBytes(application));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        idleWhile(500, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 1);
        assertEquals(1, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        assertEquals("Picked.ttf", preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
        assertReviewAskedFor(preferences);
        com.google.android.play.core.review.ReviewStandIn.reset();
        BillingStandIn.reset();
    }

    /**
     * Rate prompt (job 22): an imported font picked in the chooser (Pro) offers the rate prompt too, as the
     * first commit's pick of an imported font does (RemoteFontLoader.selectLocalFont's refreshAutoFont).
     */
    @Test
    public void anImportedFontPickedOffersTheRatePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = offerTheRatePromptAtEachFontChange();
        try {
            assertTrue(ProPurchaseKt.buyProThroughBilling());
            importAller(application);
            Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
            openFontChooser(application);
            click(SettingsActivityTest.findText(awaitText("Aller"), "Aller"));
            assertReviewAskedFor(preferences);
            assertEquals("Aller.ttf", preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
        } finally {
            com.google.android.play.core.review.ReviewStandIn.reset();
        }
    }

    /**
     * A user of over a day, the Play Store's review service there, the remote config offering the rate prompt at
     * each font change (rate_prompt_custom_font_probability 1); answers the preferences.
     */
    private static SharedPreferences offerTheRatePromptAtEachFontChange() throws Exception {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putLong("dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis() - 3 * 86_400_000L).commit();
        com.google.android.play.core.review.ReviewStandIn.provideReviewService();
        new app.launcher.ApplyConfigAction(KoinJavaComponent.get(app.launcher.RemoteConfigStore.class)).invoke(new app.launcher.ConfigSnapshot(
                new org.json.JSONObject().put("show_rate_prompt", "true").put("rate_prompt_custom_font_probability", "1"), 0L));
        return preferences;
    }

    /** Waits for the launcher to ask for its in-app review (it notes when it did). */
    private static void assertReviewAskedFor(SharedPreferences preferences) throws InterruptedException {
        idleWhile(150, () -> preferences.getLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0L) == 0L);
        assertTrue("a review was asked for", preferences.getLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0L) != 0L);
    }

    /**
     * A font file of over 1 MB imported again under its name (the default font picked since) is the font
     * again, instead of its file being deleted and the import refused: the previous imported font over 1 MB
     * makes room for the new one, and here the previous one is the new one.
     */
    @Test
    public void aLargeFontImportedAgainIsTheFontAgain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        storeImportedFont("Picked.ttf");
        byte[] large = java.util.Arrays.copyOf(PickedFont.fontBytes(application), 1_200_000);
        java.nio.file.Files.write(new File(fontManager.fontsDir, "Picked.ttf").toPath(), large);
        preferences.edit().putInt("dralalio.launcher.key.FONT_TYPE", 2).commit();
        Robolectric.setupContentProvider(PickedFont.class, "launcher.test.picked");
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        addFont(application, large);
        idleWhile(100, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 1);
        assertEquals(1, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        assertTrue(new File(fontManager.fontsDir, "Picked.ttf").exists());
        BillingStandIn.reset();
    }

    /**
     * A font of over 8 MB imported under the name of an earlier small import (kept in the imported fonts' folder, not
     * in its no-backup one where the large one goes) is the font: the earlier one, which the font manager looks for first, goes.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aLargeFontImportedUnderASmallImportsNameIsTheFont() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        storeImportedFont("Picked.ttf");
        try (InputStream bold = application.getResources().openRawResource(R.font.josefin_sans_bold)) {
            java.nio.file.Files.write(new File(fontManager.fontsDir, "Picked.ttf").toPath(), bold.readAllBytes());
        }
        Robolectric.setupContentProvider(LargePickedFont.class, "launcher.test.picked");
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        addFont(application, PickedFont.fontBytes(application));
        File large = new File(new File(fontManager.fontsDir, "no-backup"), "Picked.ttf");
        idleWhile(100, () -> !large.exists());
        ((TextPresenter) KoinJavaComponent.get(TextPresenter.class)).resolveFontSet();
        idleWhile(100, () -> true);
        android.graphics.Paint inUse = new android.graphics.Paint();
        inUse.setTypeface(fontManager.cachedFontSet.getSmall().typeface);
        android.graphics.Paint imported = new android.graphics.Paint();
        imported.setTypeface(android.graphics.Typeface.createFromFile(large));
        assertEquals(imported.measureText("Mail Maps"), inUse.measureText("Mail Maps"), 0f);
        BillingStandIn.reset();
    }

    /** A file that is no font imported under the name of the imported font in use says so and leaves that font's file as it was. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFileThatIsNoFontImportedUnderTheFontsNameLeavesTheFont() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        storeImportedFont("Picked.ttf");
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        Robolectric.setupContentProvider(PickedFont.class, "launcher.test.picked");
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        addFont(application, new byte[] {1, 2, 3, 4});
        awaitText(application.getText(R.string.error_font_invalid));
        File kept = new File(((FontManager) KoinJavaComponent.get(FontManager.class)).fontsDir, "Picked.ttf");
        assertEquals(PickedFont.fontBytes(application).length, kept.length());
        BillingStandIn.reset();
    }

    /**
     * An imported font, stored as the chooser's "Add font" stores it (hybrid mode, the default, left on),
     * draws the app names of the home list once the font manager builds its styles again.
     */
    @Test
    public void importedFontDrawsTheHomeListsAppNames() throws Exception {
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        storeImportedFont("Picked.ttf");

        Object before = fontManager.cachedFontSet;
        ((TextPresenter) KoinJavaComponent.get(TextPresenter.class)).resolveFontSet();
        idleWhile(500, () -> fontManager.cachedFontSet == before);
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        TextView mail = null;
        for (int i = 0; i < 500 && mail == null; i++) {
            ShadowLooper.idleMainLooper();
            mail = SettingsActivityTest.findText(screen, "Mail");
            Thread.sleep(20);
        }
        assertNotNull(mail);
        ShadowTypeface.FontDesc face = ((ShadowTypeface) Shadow.extract(mail.getTypeface())).getFontDescription();
        assertTrue(face.getFamilyName(), face.getFamilyName().endsWith("Picked.ttf"));
        BillingStandIn.reset();
    }

    /**
     * An imported font's text styles take its stored scales times the main font scale: running text
     * (FONT_SCALE), the alphabet's capitals (FONT_SCALE_UPPERCASE), the clock (FONT_SCALE_CLOCK); in hybrid mode
     * (the default) the primary text keeps the system font at the main scale.
     */
    @Test
    public void importedFontStylesTakeTheStoredScales() throws Exception {
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        storeImportedFont("Picked.ttf");
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putFloat("dralalio.launcher.key.FONT_SCALE", 1.2f)
                .putFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 0.8f).putFloat("dralalio.launcher.key.FONT_SCALE_CLOCK", 1.5f)
                .putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 0.5f).commit();
        Object before = fontManager.cachedFontSet;
        ((TextPresenter) KoinJavaComponent.get(TextPresenter.class)).resolveFontSet();
        idleWhile(500, () -> fontManager.cachedFontSet == before);
        app.launcher.FontSet set = fontManager.cachedFontSet;
        assertEquals(0.6f, set.getSmall().scale, 1e-4f);
        assertEquals(0.4f, set.getUppercase().scale, 1e-4f);
        assertEquals(0.75f, set.getClockSecondary().scale, 1e-4f);
        assertEquals(0.5f, set.getPrimary().scale, 1e-4f);
        assertTrue(((ShadowTypeface) Shadow.extract(set.getSmall().typeface)).getFontDescription().getFamilyName().endsWith("Picked.ttf"));
        assertFalse(((ShadowTypeface) Shadow.extract(set.getPrimary().typeface)).getFontDescription().getFamilyName().endsWith("Picked.ttf"));
        BillingStandIn.reset();
    }

    /**
     * The Look page's Font row names an imported font by its file name in words, as
     * SharedCallbacks.getFontDisplayName makes them: "JosefinSlab-Bold.ttf" shows as "Josefin Slab Bold".
     */
    @Test
    public void fontRowNamesTheImportedFontInWords() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        storeImportedFont("JosefinSlab-Bold.ttf");
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity settings = SettingsActivityTest.open(shadowOf(application).getNextStartedActivity(),
                application.getString(R.string.pref_category_look));
        assertNotNull(SettingsActivityTest.findText(SettingsActivityTest.row(settings, application.getString(R.string.pref_font)),
                "Josefin Slab Bold"));
        BillingStandIn.reset();
    }

    /**
     * With more imported fonts than the chooser shows, the "See all" under them lists every one; picking
     * one there (Pro) makes it the font.
     */
    @Test
    public void seeAllListsTheImportedFontsAndStoresThePick() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        BillingStandIn.reset();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        fontManager.fontsDir.mkdirs();
        for (String name : new String[] {"Aller.ttf", "Bitter.ttf", "Cabin.ttf"}) {
            java.nio.file.Files.write(new File(fontManager.fontsDir, name).toPath(), PickedFont.fontBytes(application));
        }
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        openFontChooser(application);
        View sheet = awaitText(application.getText(R.string.font_name_system));
        List<TextView> seeAll = new ArrayList<>();
        findAll(sheet, application.getText(R.string.button_see_all), seeAll);
        click(seeAll.get(seeAll.size() - 1));
        View list = awaitText(application.getText(R.string.font_remove_hint));
        assertNotNull(SettingsActivityTest.findText(list, "Aller"));
        assertNotNull(SettingsActivityTest.findText(list, "Bitter"));
        click(SettingsActivityTest.findText(list, "Cabin"));
        idleWhile(500, () -> !"Cabin.ttf".equals(preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)));
        assertEquals("Cabin.ttf", preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
        assertEquals(1, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        BillingStandIn.reset();
    }

    /**
     * The imported fonts' "See all" says a long press removes one: a long press on a font there asks whether to remove
     * it, and its OK removes the font file, so the chooser lists it no more (the first commit's row action, DialogLambda 7).
     */
    @Test
    public void aLongPressedImportedFontIsRemovedOnOk() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        removeBitterThroughSeeAll(application);
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        assertFalse(new File(fontManager.fontsDir, "Bitter.ttf").exists());
        assertTrue(new File(fontManager.fontsDir, "Cabin.ttf").exists());
        // The two fonts left show in the chooser itself.
        openFontChooser(application);
        org.junit.Assert.assertNull(SettingsActivityTest.findText(awaitText("Cabin"), "Bitter"));
    }

    /**
     * A font removed from the imported fonts' See all and then tapped in the list still showing it (Pro) leaves the font as
     * it was, as the first commit's pick of an imported font that does not load does (RemoteFontLoader.selectLocalFont),
     * instead of making the missing file the font (the launcher then falling back to the Pro font).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRemovedFontTappedInItsListLeavesTheFontAsItWas() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        BillingStandIn.reset();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        click(SettingsActivityTest.findText(removeBitterThroughSeeAll(application), "Bitter"));
        idleWhile(30, () -> true);
        assertEquals(null, preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
        assertEquals(2, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    /**
     * Aller, Bitter and Cabin imported, the chooser's See all under them shown, a long press on Bitter there and its
     * removal confirmed; answers the list, still shown.
     */
    private static View removeBitterThroughSeeAll(Application application) throws Exception {
        FontManager fontManager = importAller(application);
        for (String name : new String[] {"Bitter.ttf", "Cabin.ttf"}) {
            java.nio.file.Files.write(new File(fontManager.fontsDir, name).toPath(), PickedFont.fontBytes(application));
        }
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        openFontChooser(application);
        List<TextView> seeAll = new ArrayList<>();
        findAll(awaitText(application.getText(R.string.font_name_system)), application.getText(R.string.button_see_all), seeAll);
        click(seeAll.get(seeAll.size() - 1));
        View list = awaitText(application.getText(R.string.font_remove_hint));
        View row = SettingsActivityTest.findText(list, "Bitter");
        while (row != null && !row.isLongClickable()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertNotNull("a long press on the font's row asks something", row);
        row.performLongClick();
        click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_remove_confirm_message_v2)),
                application.getText(R.string.button_okay)));
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** With an imported font selected and two more imported, the chooser opens: the selected font, then the first other one by name. */
    @Test
    public void chooserOpensWithAnImportedFontSelected() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        storeImportedFont("Cabin.ttf");
        for (String name : new String[] {"Bitter.ttf", "Aller.ttf"}) {
            java.nio.file.Files.write(new File(fontManager.fontsDir, name).toPath(), PickedFont.fontBytes(application));
        }
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        openFontChooser(application);
        assertNotNull(SettingsActivityTest.findText(awaitText("Cabin"), "Aller"));
        BillingStandIn.reset();
    }

    /**
     * A file among the imported fonts that is no font (an import cut short while copying) is left out of the
     * chooser's fonts, as the first commit's list leaves out a file that does not load, instead of a row that
     * makes the Pro font the font.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chooserLeavesOutAnImportedFileThatIsNoFont() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FontManager fontManager = importAller(application);
        java.nio.file.Files.write(new File(fontManager.fontsDir, "Broken.ttf").toPath(), new byte[] {1, 2, 3, 4});
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        openFontChooser(application);
        org.junit.Assert.assertNull(SettingsActivityTest.findText(awaitText("Aller"), "Broken"));
    }

    /**
     * "See all" under the built-in fonts lists the fonts the app offers to download; with Pro, a picked one is
     * downloaded from the app's backend and stored as the downloaded font (font type 4); the rate prompt is offered,
     * as the first commit's pick of a downloaded font does (RemoteFontLoader.selectRemoteFont's refreshAutoFont).
     */
    @Test
    public void seeAllListsTheBuiltInFontsAndDownloadsThePick() throws Exception {
        SharedPreferences preferences = offerTheRatePromptAtEachFontChange();
        downloadThroughSeeAllWithPro("/fonts/*", R.string.font_caveat_name, "caveat|regular");
        assertReviewAskedFor(preferences);
        com.google.android.play.core.review.ReviewStandIn.reset();
    }

    /**
     * A font of several words picked from See all (Big Shoulders) is asked of the backend under the id the app's themes
     * and clock styles download it by (big-shoulders), and becomes the font.
     */
    @Test
    public void seeAllDownloadsAFontOfSeveralWordsUnderItsCatalogueId() throws Exception {
        downloadThroughSeeAllWithPro("/fonts/big-shoulders/*", R.string.font_big_shoulders_name, "big-shoulders|regular");
    }

    /**
     * Molle, which comes in italic only, picked from See all is asked of the backend under the variant the app's clock
     * style downloads it by (molle|italic, BasicStyles), and becomes the font.
     */
    @Test
    public void seeAllDownloadsMolleInItsItalic() throws Exception {
        downloadThroughSeeAllWithPro("/fonts/molle/italic.ttf", R.string.font_molle_name, "molle|italic");
    }

    /** The chooser names the downloaded font in use in that font, as it draws each built-in font's name in its own. */
    @Test
    public void chooserDrawsTheDownloadedFontInItsFont() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        File remote = new File(fontManager.fontsDir, "remote");
        remote.mkdirs();
        java.nio.file.Files.write(new File(remote, "caveat-regular.ttf").toPath(), PickedFont.fontBytes(application));
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.FONT_TYPE", 4)
                .putString("dralalio.launcher.key.REMOTE_FONT_ID", "caveat|regular").commit();
        BillingStandIn.reset();
        // Pro bought: the font manager builds the downloaded font's styles.
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        for (int i = 0; i < 500 && !String.valueOf(((ShadowTypeface) Shadow.extract(fontManager.cachedFontSet.getSmall().typeface)).getFontDescription().getFamilyName()).contains("caveat"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Robolectric.buildActivity(HomeActivity.class).setup();
        openFontChooser(application);
        CharSequence name = SettingsActivityTest.findText(awaitText("Caveat"), "Caveat").getText();
        assertTrue("the name is drawn in a font of its own", name instanceof android.text.Spanned);
        android.text.style.TypefaceSpan[] spans = ((android.text.Spanned) name).getSpans(0, name.length(), android.text.style.TypefaceSpan.class);
        assertEquals(fontManager.cachedFontSet.getSmall().typeface, spans[0].getTypeface());
        BillingStandIn.reset();
    }

    /** Another imported font picked while a downloaded font picked over an imported one still downloads stays the font: the later pick wins. */
    @Test
    public void anImportedFontPickedWhileAnEarlierDownloadedPickDownloadsStays() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        backend.BackendServer server = serveFontsOnceReleased(path -> slow);
        try {
            storeImportedFont("Aller.ttf");
            FontManager fontManager = KoinJavaComponent.get(FontManager.class);
            java.nio.file.Files.write(new File(fontManager.fontsDir, "Bitter.ttf").toPath(), PickedFont.fontBytes(application));
            startHomeWithPro();
            // Before Android 9 a picked font is built in place, with no restart, while the earlier download goes on.
            java.lang.reflect.Field blocking = FontManager.class.getDeclaredField("blocking");
            blocking.setAccessible(true);
            blocking.setBoolean(fontManager, false);
            openSeeAllFonts(application);
            click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_caveat_name)), application.getText(R.string.font_caveat_name)));
            openFontChooser(application);
            click(SettingsActivityTest.findText(awaitText("Bitter"), "Bitter"));
            idleWhile(500, () -> !"Bitter.ttf".equals(preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)));
            // The earlier pick's download ends; the font stays Bitter.
            slow.countDown();
            File downloaded = new File(fontManager.fontsDir, "remote/caveat-regular.ttf");
            for (int i = 0; i < 500 && !downloaded.exists(); i++) {
                Thread.sleep(20);
            }
            idleWhile(100, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) == 1);
            assertEquals(1, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
            assertEquals("Bitter.ttf", preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
        } finally {
            BillingStandIn.reset();
            System.clearProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /** A built-in font picked while a downloaded font picked before it still downloads stays the font: the later pick wins. */
    @Test
    public void aFontPickedWhileAnEarlierPickDownloadsStays() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        backend.BackendServer server = serveFontsOnceReleased(path -> slow);
        try {
            FontManager fontManager = startHomeWithPro();
            openSeeAllFonts(application);
            click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_caveat_name)), application.getText(R.string.font_caveat_name)));
            openFontChooser(application);
            click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_name_system)), application.getText(R.string.font_name_system)));
            idleWhile(500, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 0);
            assertEquals(0, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));

            // The earlier pick's download ends; the font stays the system font.
            slow.countDown();
            File downloaded = new File(fontManager.fontsDir, "remote/caveat-regular.ttf");
            for (int i = 0; i < 500 && !downloaded.exists(); i++) {
                Thread.sleep(20);
            }
            idleWhile(100, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) == 0);
            assertEquals(0, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        } finally {
            BillingStandIn.reset();
            System.clearProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /** A downloaded font picked while an earlier downloaded pick still downloads is the font, though the earlier download ends first. */
    @Test
    public void aDownloadedFontPickedWhileAnEarlierDownloadedPickDownloadsStays() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        java.util.concurrent.CountDownLatch first = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch second = new java.util.concurrent.CountDownLatch(1);
        backend.BackendServer server = serveFontsOnceReleased(path -> path.contains("caveat") ? first : second);
        try {
            startHomeWithPro();
            for (int name : new int[] {R.string.font_caveat_name, R.string.font_bebas_neue_name}) {
                openSeeAllFonts(application);
                click(SettingsActivityTest.findText(awaitText(application.getText(name)), application.getText(name)));
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            }
            // The earlier pick's download ends first, then the later one's.
            for (java.util.concurrent.CountDownLatch download : new java.util.concurrent.CountDownLatch[] {first, second}) {
                download.countDown();
                idleWhile(100, () -> true);
            }
            assertEquals("bebas-neue|regular", preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null));
            assertEquals(4, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        } finally {
            BillingStandIn.reset();
            System.clearProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * A downloaded font picked again while its first pick still downloads (the second download ends first) is the
     * font once both end, with no error said: the two downloads of one file must not write it through one partial file.
     */
    @Test
    public void aDownloadedFontPickedAgainWhileItDownloadsIsSetWithoutAnError() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        File remote = new File(fontManager.fontsDir, "remote");
        byte[] font = PickedFont.fontBytes(application);
        // The first download gets half the file, and its rest once the second (answered whole) has stored the font.
        java.util.concurrent.CountDownLatch firstDone = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        java.util.concurrent.ExecutorService answers = java.util.concurrent.Executors.newCachedThreadPool();
        server.setExecutor(answers);
        server.createContext("/fonts/", exchange -> {
            boolean first = asked.getAndIncrement() == 0;
            exchange.sendResponseHeaders(200, font.length);
            try (java.io.OutputStream body = exchange.getResponseBody()) {
                body.write(font, 0, first ? font.length / 2 : font.length);
                body.flush();
                for (int i = 0; first && i < 1000 && !new File(remote, "caveat-regular.ttf").exists(); i++) {
                    Thread.sleep(20);
                }
                if (first) {
                    body.write(font, font.length / 2, font.length - font.length / 2);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            } finally {
                if (first) {
                    firstDone.countDown();
                }
            }
        });
        server.start();
        System.setProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            startHomeWithPro();
            for (int pick = 0; pick < 2; pick++) {
                openSeeAllFonts(application);
                click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_caveat_name)), application.getText(R.string.font_caveat_name)));
                // The first pick's download has begun its file.
                idleWhile(500, () -> remote.list() == null || remote.list().length == 0);
            }
            idleWhile(500, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 4);
            // The first download ends too; it says nothing.
            assertTrue(firstDone.await(20, TimeUnit.SECONDS));
            idleWhile(20, () -> ShadowToast.getLatestToast() == null);
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            assertEquals("caveat|regular", preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null));
            assertEquals(4, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        } finally {
            BillingStandIn.reset();
            System.clearProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY);
            server.stop(0);
            answers.shutdownNow();
        }
    }

    /** A downloaded font picked while the backend is unreachable says so (as a failed wallpaper download does); the stored font stays. */
    @Test
    public void downloadedFontPickedWhileTheBackendIsUnreachableSaysSo() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BillingStandIn.reset();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        openSeeAllFonts(application);
        click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_caveat_name)), application.getText(R.string.font_caveat_name)));
        idleWhile(500, () -> ShadowToast.getLatestToast() == null);
        assertEquals(application.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getInt("dralalio.launcher.key.FONT_TYPE", 2));
        BillingStandIn.reset();
    }

    /** The text views under view showing the given text, in layout order. */
    private static void findAll(View view, CharSequence text, List<TextView> out) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** With Pro, picks the font [name] under See all, served at [route], and checks it is stored as the downloaded font [id]. */
    private static void downloadThroughSeeAllWithPro(String route, int name, String id) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        backend.BackendServer server = backend.BackendServer.start();
        byte[] font = PickedFont.fontBytes(application);
        server.route("GET", route, request -> backend.BackendServer.Reply.binary(200, font));
        System.setProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        try {
            startHomeWithPro();
            openSeeAllFonts(application);
            click(SettingsActivityTest.findText(awaitText(application.getText(name)), application.getText(name)));
            idleWhile(500, () -> preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 4 && ShadowToast.getLatestToast() == null);
            assertEquals(id, preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null));
            assertEquals(4, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
        } finally {
            BillingStandIn.reset();
            System.clearProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /** With Pro bought through the store stand-in, tells the font manager the UI is visible and starts the home; gives the font manager. */
    private static FontManager startHomeWithPro() {
        BillingStandIn.reset();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        return fontManager;
    }

    /** The app's backend, set as the app's, answering a font's download once the latch its path gives is counted down. */
    private static backend.BackendServer serveFontsOnceReleased(java.util.function.Function<String, java.util.concurrent.CountDownLatch> latch) throws IOException {
        backend.BackendServer server = backend.BackendServer.start();
        byte[] font = PickedFont.fontBytes(RuntimeEnvironment.getApplication());
        server.route("GET", "/fonts/*", request -> {
            try {
                latch.apply(request.path).await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return backend.BackendServer.Reply.binary(200, font);
        });
        System.setProperty(app.launcher.HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Opens the font chooser and its first See all: the fonts to download. */
    private static void openSeeAllFonts(Application application) throws InterruptedException {
        openFontChooser(application);
        List<TextView> seeAll = new ArrayList<>();
        findAll(awaitText(application.getText(R.string.font_name_system)), application.getText(R.string.button_see_all), seeAll);
        click(seeAll.get(0));
    }

    /** The font Aller among the imported fonts (kept from Pro), their list shown; answers the font manager. */
    private static FontManager importAller(Application application) throws java.io.IOException {
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.setVisible(true);
        fontManager.fontsDir.mkdirs();
        java.nio.file.Files.write(new File(fontManager.fontsDir, "Aller.ttf").toPath(), PickedFont.fontBytes(application));
        return fontManager;
    }

    /**
     * Opens the font chooser, taps its "Add font" row and answers the file picker it starts with the given bytes,
     * as the file Picked.ttf of the test's picked-file provider; returns the picker's request.
     */
    private static ShadowActivity.IntentForResult addFont(Application application, byte[] bytes) throws InterruptedException {
        SettingsActivity activity = openFontChooser(application);
        click(SettingsActivityTest.findText(awaitText(application.getText(R.string.font_name_system)),
                application.getText(R.string.dialog_font_add_font)));
        ShadowActivity.IntentForResult pick = null;
        for (int i = 0; i < 500 && pick == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            pick = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull(pick);
        Uri picked = Uri.parse("content://launcher.test.picked/Picked.ttf");
        shadowOf(application.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return pick;
    }

    /** Opens Settings > Look > Font (the font chooser's sheet then shows) and returns the settings. */
    private static SettingsActivity openFontChooser(Application application) {
        SettingsActivity.openSettings(application, null);
        SettingsActivity activity = SettingsActivityTest.open(shadowOf(application).getNextStartedActivity(),
                application.getString(R.string.pref_category_look));
        SettingsActivityTest.row(activity, application.getString(R.string.pref_font)).performClick();
        return activity;
    }

    /** A document provider naming one picked file, Picked.ttf: a copy of the app's bundled Josefin Sans. */
    public static class PickedFont extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {"Picked.ttf", fontBytes(getContext()).length});
            return cursor;
        }
        static byte[] fontBytes(Context context) {
            try (InputStream in = context.getResources().openRawResource(R.font.josefin_sans_regular)) {
                return in.readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The picked file reported at over 8 MB (a large font). */
    public static class LargePickedFont extends PickedFont {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {"Picked.ttf", 9_000_000L});
            return cursor;
        }
    }

    /** The text size of the app name shown in a newly started home screen's list. */
    private static float homeTextSize(Application application, String name) throws InterruptedException {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            TextView text = SettingsActivityTest.findText(screen, name);
            if (text != null) {
                return text.getTextSize();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the home list shows no " + name);
    }

    /** Idles the main looper by 100 ms at a time, 20 ms apart, at most the given times, while waiting holds. */
    private static void idleWhile(int times, java.util.function.BooleanSupplier waiting) throws InterruptedException {
        for (int i = 0; i < times && waiting.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The shown dialog's view once it holds the given text (the chooser lists the font files off the main thread). */
    private static View awaitText(CharSequence text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                if (SettingsActivityTest.findText(view, text) != null) {
                    return view;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /** Clicks the nearest clickable view holding the given one. */
    private static void click(TextView text) {
        assertNotNull(text);
        View view = text;
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // A disabled row takes no touch, though performClick would still run its listener.
        assertTrue("the row takes taps", view.isEnabled());
        view.performClick();
    }

    /** For a Pro user, stores a font under fileName as the chooser's "Add font" does: in the fonts folder, chosen as the custom font. */
    private static void storeImportedFont(String fileName) throws java.io.IOException {
        BillingStandIn.reset();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        FontManager fontManager = KoinJavaComponent.get(FontManager.class);
        fontManager.fontsDir.mkdirs();
        java.nio.file.Files.write(new File(fontManager.fontsDir, fileName).toPath(), PickedFont.fontBytes(RuntimeEnvironment.getApplication()));
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.FONT_TYPE", 1)
                .putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", fileName).commit();
    }
}
