package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AnyconsStylePresets;
import app.launcher.BitmapIcon;
import app.launcher.IconPackManager;
import app.launcher.IconSizeManager;
import app.launcher.MaterialSettings;

import core.ThemeServicesKt;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 13: the look page's "App icons" row offers the built-in Anycons styles; picking one stores it
 * as the icon pack and the home list's app icons are drawn again in that style (at the launcher's
 * icon size, where an app's own icon keeps its own); picking the default icons brings the apps' own
 * icons back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class AnyconsIconStyleTest {

    @Test
    public void pickedAnyconsStyleDrawsTheHomeIcons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        assertNotNull("Mail's row shows its own icon", own);

        int launcherSize = ((IconSizeManager) KoinJavaComponent.get(IconSizeManager.class)).getStoredMaxIconSize();
        assertNotEquals("the app's own icon keeps its own size", launcherSize, ((BitmapIcon) own).bitmap.getWidth());

        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, application.getString(R.string.anycons_style_material_you));

        String key = AnyconsStylePresets.preset(AnyconsStyle.MATERIAL).toSerializedKey();
        assertEquals(key, preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null));
        assertEquals("Material You", ((IconPackManager) KoinJavaComponent.get(IconPackManager.class)).getSelectedIconPackLabel());
        Drawable styled = waitForIcon(screen, "Mail", own);
        assertNotNull("Mail's row is drawn again in the style", styled);
        assertEquals("the style's icon is drawn at the launcher's icon size", launcherSize, ((BitmapIcon) styled).bitmap.getWidth());

        // Back to the default icons: the app's own icon again.
        pick(settings, application.getString(R.string.option_default));
        assertNull(preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null));
        Drawable plain = waitForIcon(screen, "Mail", styled);
        assertNotNull(plain);
        assertEquals(((BitmapIcon) own).bitmap.getWidth(), ((BitmapIcon) plain).bitmap.getWidth());
    }

    /**
     * Material You picked in the icon picker is the style as the app's own style list (the first commit's
     * loadLauncherPackages) offers it, vivid and bold, not its light, thin variant.
     */
    @Test
    public void pickedMaterialYouIsTheVividBoldStyle() {
        homeScreen();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, settings.getString(R.string.anycons_style_material_you));
        assertEquals("~nld.material.colored.bold",
                ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null));
    }

    /**
     * An installed icon pack (an app answering the icon pack intent, whose appfilter, an asset of its
     * package file, gives Mail a drawable) picked on the look page: Mail's home row shows the pack's
     * icon, Maps, which the pack has none for, keeps its own.
     */
    @Test
    public void pickedIconPackDrawsTheHomeIcons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = installIconPack(application, "org.example.mail");

        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        assertNotNull(own);

        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, "Pack");

        assertEquals(pack, ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null));
        Drawable shown = waitForIcon(screen, "Mail", own);
        assertNotNull("Mail's row is drawn again", shown);
        BitmapDrawable star = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        assertTrue("Mail's row shows the pack's icon", star.getBitmap().sameAs(((BitmapIcon) shown).bitmap));
        assertEquals(((BitmapIcon) own).bitmap.getWidth(), ((BitmapIcon) waitForIcon(screen, "Maps", null)).bitmap.getWidth());
    }

    /** The icon picker lists the installed icon packs by label, whichever icon pack intent each answers. */
    @Test
    public void pickerListsTheInstalledPacksByLabel() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivityTest.installPackages(application, "org.example.zen=Zen Icons,org.example.arc=Arc Icons");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(new ComponentName("org.example.zen", "org.example.zen.MainActivity"), new IntentFilter("org.adw.launcher.THEMES"));
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(new ComponentName("org.example.arc", "org.example.arc.MainActivity"), new IntentFilter("com.novalauncher.THEME"));
        homeScreen();

        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        SettingsActivityTest.row(settings, settings.getString(R.string.app_icons)).performClick();
        ShadowLooper.idleMainLooper();
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Zen Icons");
        assertTrue(shown.toString(), shown.contains("Arc Icons") && shown.indexOf("Arc Icons") < shown.indexOf("Zen Icons"));
    }

    /**
     * The icon picker lists the built-in styles before the installed icon packs, and Marble between
     * Watercolor and Bright, as the first commit's loadLauncherPackages lists them.
     */
    @Test
    public void pickerListsTheBuiltInStylesBeforeTheInstalledPacks() throws Exception {
        installIconPack(RuntimeEnvironment.getApplication());
        homeScreen();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        SettingsActivityTest.row(settings, settings.getString(R.string.app_icons)).performClick();
        ShadowLooper.idleMainLooper();
        String materialYou = settings.getString(R.string.anycons_style_material_you);
        String marble = settings.getString(R.string.anycons_style_marble);
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), marble);
        assertTrue(shown.toString(), shown.contains(materialYou) && !shown.subList(0, shown.indexOf(materialYou)).contains("Pack")
                && shown.indexOf(marble) == shown.indexOf(settings.getString(R.string.anycons_style_watercolor)) + 1);
    }

    /** The picked icon pack's app updated with an icon for Maps too: Maps' home row shows the pack's new icon. */
    @Test
    public void updatedIconPackDrawsItsNewIcons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = installIconPack(application, "org.example.mail");
        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        pick(SettingsActivityTest.openPage(R.string.pref_category_look), "Pack");
        assertNotNull(waitForIcon(screen, "Mail", own));

        // The update's package file gives Maps the star too; a sync (as the package broadcast starts it) finds the pack updated.
        packFile(application, pack, "org.example.mail", "org.example.maps");
        android.content.pm.PackageManager packageManager = application.getPackageManager();
        android.content.pm.PackageInfo update = packageManager.getPackageInfo(pack, 0);
        update.lastUpdateTime = System.currentTimeMillis() + 60_000L;
        shadowOf(packageManager).installPackage(update);
        application.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, android.os.Process.myUserHandle()));
        assertMapsShowsTheUpdatedPacksStar(application, screen);
    }

    /**
     * The default icons picked back while the picked pack still loads (a long appfilter, held here):
     * Mail's row keeps its own icon once the pack is loaded, instead of taking the pack's star.
     */
    @Test
    public void defaultIconsPickedBackWhileAPackLoadsStay() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        installIconPack(application, "org.example.mail");
        View screen = homeScreen();
        assertNotNull(waitForIcon(screen, "Mail", null));
        kotlinx.coroutines.sync.Mutex loading = org.robolectric.util.ReflectionHelpers.getField(KoinJavaComponent.get(IconPackManager.class), "mutex");
        assertTrue(loading.tryLock(null));
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, "Pack");
        for (int tries = 0; tries < 20; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        pick(settings, application.getString(R.string.option_default));
        assertNotNull(waitForIcon(screen, "Mail", null));
        loading.unlock(null);
        BitmapDrawable star = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        boolean starred = false;
        for (int tries = 0; tries < 30 && !starred; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // The rows bound again (as a scroll or the home's next start binds them).
            ((RecyclerView) findRowParent(iconView(screen, "Mail"))).getAdapter().notifyDataSetChanged();
            ShadowLooper.idleMainLooper();
            Drawable mail = iconView(screen, "Mail").getDrawable();
            starred = mail instanceof BitmapIcon && star.getBitmap().sameAs(((BitmapIcon) mail).bitmap);
        }
        assertTrue("Mail's row keeps its own icon", !starred);
    }

    /**
     * The picked pack's app, on storage the system makes available after the launcher started (an SD card,
     * after a restart), becomes available: Mail's row shows the pack's star instead of keeping its own icon.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void pickedIconPackAvailableAfterTheStartDrawsItsIcons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putString("dralalio.launcher.key.ICON_PACK_PACKAGE", "org.example.iconpack").commit();
        View screen = homeScreen();
        assertNotNull(waitForIcon(screen, "Mail", null));
        String pack = installIconPack(application, "org.example.mail");
        for (android.util.Pair<android.content.pm.LauncherApps.Callback, android.os.Handler> callback : (List<android.util.Pair<android.content.pm.LauncherApps.Callback, android.os.Handler>>)
                org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "callbacks")) {
            callback.first.onPackagesAvailable(new String[] {pack}, android.os.Process.myUserHandle(), false);
        }
        BitmapDrawable star = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        boolean starred = false;
        for (int tries = 0; tries < 50 && !starred; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Drawable mail = iconView(screen, "Mail").getDrawable();
            starred = mail instanceof BitmapIcon && star.getBitmap().sameAs(((BitmapIcon) mail).bitmap);
        }
        assertTrue("Mail's row shows the pack's icon", starred);
    }

    /** Maps' row comes to show the star the updated pack's file gives it. */
    private static void assertMapsShowsTheUpdatedPacksStar(Application application, View screen) throws InterruptedException {
        BitmapDrawable star = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        boolean starred = false;
        for (int tries = 0; tries < 150 && !starred; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Drawable maps = iconView(screen, "Maps").getDrawable();
            starred = maps instanceof BitmapIcon && star.getBitmap().sameAs(((BitmapIcon) maps).bitmap);
        }
        assertTrue("Maps' row shows the updated pack's icon", starred);
    }

    /**
     * The same with a picked pack whose app shows no launcher icon (only its apply activity answers the
     * icon pack intent), so no apps sync lists it: once the platform tells of its update, Maps' row shows
     * the pack's new icon too.
     */
    @Test
    public void updatedIconPackWithoutALauncherIconDrawsItsNewIcons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = "org.example.iconpack";
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pack;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pack;
        info.applicationInfo.nonLocalizedLabel = "Pack";
        android.content.pm.ActivityInfo apply = new android.content.pm.ActivityInfo();
        apply.packageName = pack;
        apply.name = pack + ".ApplyActivity";
        apply.applicationInfo = info.applicationInfo;
        apply.exported = true;
        shadowOf(application.getPackageManager()).installPackage(info);
        shadowOf(application.getPackageManager()).addOrUpdateActivity(apply);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(new ComponentName(pack, apply.name), new IntentFilter("org.adw.launcher.THEMES"));
        packFile(application, pack, "org.example.mail");
        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        pick(SettingsActivityTest.openPage(R.string.pref_category_look), "Pack");
        assertNotNull(waitForIcon(screen, "Mail", own));

        packFile(application, pack, "org.example.mail", "org.example.maps");
        shadowOf(application.getSystemService(android.content.pm.LauncherApps.class)).notifyPackageAdded(pack);
        assertMapsShowsTheUpdatedPacksStar(application, screen);
    }

    /** A pack picked before, updated while the default icons show, picked again: Maps' row shows the pack's new icon. */
    @Test
    public void iconPackUpdatedWhileNotPickedDrawsItsNewIconsOncePickedAgain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = installIconPack(application, "org.example.mail");
        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, "Pack");
        Drawable starred = waitForIcon(screen, "Mail", own);
        pick(settings, application.getString(R.string.option_default));
        assertNotNull(waitForIcon(screen, "Mail", starred));

        packFile(application, pack, "org.example.mail", "org.example.maps");
        shadowOf(application.getSystemService(android.content.pm.LauncherApps.class)).notifyPackageAdded(pack);
        ShadowLooper.idleMainLooper();
        pick(settings, "Pack");
        assertMapsShowsTheUpdatedPacksStar(application, screen);
    }

    /**
     * An app with two launcher activities (Mail's package lists Inbox too) under a picked icon pack whose
     * appfilter gives each its own drawable: each home row shows its own, instead of both showing the
     * drawable of the package's last entry.
     */
    @Test
    public void pickedIconPackDrawsEachLauncherActivityOfAnAppItsOwnIcon() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = installIconPack(application, "org.example.mail/org.example.mail.MainActivity=android:drawable/star_big_on",
                "org.example.mail/org.example.mail.InboxActivity=android:drawable/star_big_off");
        HomeActivityTest.addLauncherActivity(application, "org.example.mail", "org.example.mail.InboxActivity", "Inbox");
        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        Drawable ownInbox = waitForIcon(screen, "Inbox", null);
        assertNotNull("Inbox is listed", ownInbox);

        pick(SettingsActivityTest.openPage(R.string.pref_category_look), "Pack");
        Drawable mail = waitForIcon(screen, "Mail", own);
        Drawable inbox = waitForIcon(screen, "Inbox", ownInbox);
        BitmapDrawable on = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        BitmapDrawable off = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_off);
        assertTrue("Inbox's row shows its drawable", off.getBitmap().sameAs(((BitmapIcon) inbox).bitmap));
        assertTrue("Mail's row shows its drawable", on.getBitmap().sameAs(((BitmapIcon) mail).bitmap));
    }

    /** Installs the icon pack app org.example.iconpack (labelled Pack, answering the icon pack intent) giving packages the star. */
    private static String installIconPack(Application application, String... packages) throws Exception {
        String pack = "org.example.iconpack";
        HomeActivityTest.installPackages(application, pack + "=Pack");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(new ComponentName(pack, pack + ".MainActivity"), new IntentFilter("org.adw.launcher.THEMES"));
        packFile(application, pack, packages);
        return pack;
    }

    /** The icon pack's package file: it holds just its appfilter, which gives each of packages the system's star. */
    private static void packFile(Application application, String pack, String... packages) throws Exception {
        StringBuilder appfilter = new StringBuilder("<resources>");
        for (String name : packages) {
            // A component written out ("package/class=drawable") takes that drawable.
            if (name.contains("=")) {
                appfilter.append("<item component=\"ComponentInfo{").append(name.split("=")[0]).append("}\" drawable=\"").append(name.split("=")[1]).append("\"/>");
                continue;
            }
            appfilter.append("<item component=\"ComponentInfo{").append(name).append('/').append(name).append(".MainActivity}\" drawable=\"android:drawable/star_big_on\"/>");
        }
        File file = File.createTempFile("iconpack", ".apk");
        file.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("assets/appfilter.xml"));
            zip.write(appfilter.append("</resources>").toString().getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(file.getPath());
        ShadowPackageManager.resources.put(pack, new Resources(assets, application.getResources().getDisplayMetrics(), application.getResources().getConfiguration()));
    }

    /** A hidden favourite, which heads the home list though out of its sorted apps, is drawn again in a style picked after. */
    @Test
    public void pickedStyleDrawsAHiddenFavourite() throws Exception {
        View screen = homeScreen();
        assertNotNull(waitForIcon(screen, "Mail", null));
        app.launcher.BatchStore store = KoinJavaComponent.get(app.launcher.BatchStore.class);
        app.launcher.AppItem mail = (app.launcher.AppItem) iconView(screen, "Mail").getTag(R.id.icon_image_view);
        store.favorites.add(mail);
        store.blacklist.add(mail);
        Drawable own = waitForIcon(screen, "Mail", null);
        pick(SettingsActivityTest.openPage(R.string.pref_category_look), RuntimeEnvironment.getApplication().getString(R.string.anycons_style_material_you));
        Drawable styled = waitForIcon(screen, "Mail", own);
        assertNotNull("the favourite's row is drawn again in the style", styled);
        assertEquals(((IconSizeManager) KoinJavaComponent.get(IconSizeManager.class)).getStoredMaxIconSize(), ((BitmapIcon) styled).bitmap.getWidth());
    }

    /** A hidden app, which search still lists, shows there in a style picked after it was hidden. */
    @Test
    public void searchShowsAHiddenAppInAStylePickedAfter() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = home.getWindow().getDecorView();
        Drawable own = waitForIcon(screen, "Mail", null);
        ((app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.BatchStore.class)).blacklist.add((app.launcher.AppItem) iconView(screen, "Mail").getTag(R.id.icon_image_view));
        pick(SettingsActivityTest.openPage(R.string.pref_category_look), RuntimeEnvironment.getApplication().getString(R.string.anycons_style_material_you));
        home.findViewById(R.id.toolbar_text).requestFocus();
        ((android.widget.EditText) home.findViewById(R.id.toolbar_text)).setText("mail");
        Drawable found = waitForIcon(screen, "Mail", own);
        assertNotNull("search shows Mail drawn in the style", found);
        assertEquals(((IconSizeManager) KoinJavaComponent.get(IconSizeManager.class)).getStoredMaxIconSize(), ((BitmapIcon) found).bitmap.getWidth());
    }

    /** A hidden app, which the home list does not show, has its icon on the Hidden apps picker opened after a style was picked. */
    @Test
    public void hiddenAppsPickerShowsAHiddenAppsIconAfterAStylePick() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = home.getWindow().getDecorView();
        assertNotNull(waitForIcon(screen, "Mail", null));
        app.launcher.BatchStore store = KoinJavaComponent.get(app.launcher.BatchStore.class);
        store.blacklist.add((app.launcher.AppItem) iconView(screen, "Mail").getTag(R.id.icon_image_view));
        pick(SettingsActivityTest.openPage(R.string.pref_category_look), RuntimeEnvironment.getApplication().getString(R.string.anycons_style_material_you));
        // The Features page's Hidden apps (OpenScreenAction 0) opens this selection on the home list.
        home.getRegistry().setScreen(new app.launcher.PickedAppsScreen(store.blacklist, new app.launcher.CategoryItem(0, "Hidden apps", 0),
                app -> true, ((app.launcher.TaskHandler) KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        HomeActivityTest.awaitTexts(screen, java.util.List.of("Hidden apps", "Mail"));
        Drawable shown = waitForIcon(screen, "Mail", null);
        assertNotNull("the picker shows Mail's icon", shown);
        assertEquals(((IconSizeManager) KoinJavaComponent.get(IconSizeManager.class)).getStoredMaxIconSize(), ((BitmapIcon) shown).bitmap.getWidth());
    }

    /** The look page's "Icon size" set to 150 %: the home list's app icons are drawn half as large again. */
    @Test
    public void iconSizeScalesTheHomeIcons() throws Exception {
        View screen = homeScreen();
        assertNotNull(waitForIcon(screen, "Mail", null));
        int plain = iconView(screen, "Mail").getLayoutParams().width;
        assertEquals("at 100 % the launcher's icon size", ((IconSizeManager) KoinJavaComponent.get(IconSizeManager.class)).getStoredMaxIconSize(), plain);

        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        setIconSizeTo150(settings);

        assertEquals(150, ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        assertEquals(plain * 3 / 2, iconView(screen, "Mail").getLayoutParams().width);
    }

    /** Under an Anycons style, a larger icon size draws the style's icons again at the larger size, not the smaller one scaled up. */
    @Test
    public void largerIconSizeDrawsTheStyleAgain() throws Exception {
        View screen = homeScreen();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        Drawable styled = pickMaterialYou(screen, settings);
        IconSizeManager sizes = KoinJavaComponent.get(IconSizeManager.class);
        assertEquals(sizes.getStoredMaxIconSize(), ((BitmapIcon) styled).bitmap.getWidth());

        setIconSizeTo150(settings);
        Drawable larger = waitForIcon(screen, "Mail", styled);
        assertNotNull("Mail's row is drawn again", larger);
        assertEquals(iconView(screen, "Mail").getLayoutParams().width, ((BitmapIcon) larger).bitmap.getWidth());
    }

    /** Under an Anycons style, the home built again at a higher density (another display size) draws the style's icons again at its larger icon size. */
    @Test
    public void homeBuiltAgainAtAHigherDensityDrawsTheStyleAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        Drawable styled = pickMaterialYou(home.get().getWindow().getDecorView(), SettingsActivityTest.openPage(R.string.pref_category_look));
        RuntimeEnvironment.setQualifiers("+xxhdpi");
        View screen = home.recreate().get().getWindow().getDecorView();
        Drawable larger = waitForIcon(screen, "Mail", styled);
        assertNotNull("Mail's row is drawn again", larger);
        assertEquals(iconView(screen, "Mail").getLayoutParams().width, ((BitmapIcon) larger).bitmap.getWidth());
    }

    /**
     * Job 13: under an Anycons style at a larger icon size, a work profile's app is drawn in the style at the
     * launcher's icon size with its user's badge, as the personal apps beside it, not at the system's smaller
     * icon size scaled up.
     */
    @Test
    @Config(application = app.launcher.WorkProfileIconTest.WorkProfileApplication.class)
    public void aWorkAppsStyleIconKeepsTheLargerIconSize() throws Exception {
        View screen = homeScreen();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        setIconSizeTo150(settings);
        Drawable own = waitForIcon(screen, "Work Mail", null);
        pick(settings, settings.getString(R.string.anycons_style_material_you));
        Drawable styled = waitForIcon(screen, "Work Mail", own);
        assertNotNull("Work Mail's row is drawn again in the style", styled);
        assertEquals(iconView(screen, "Work Mail").getLayoutParams().width, ((BitmapIcon) styled).bitmap.getWidth());
    }

    /** Another theme colour (as a theme's apply gives it, ThemeManager.primaryColorChange): the style's icons are drawn again in it. */
    @Test
    public void themeColourDrawsTheStyleAgain() throws Exception {
        View screen = homeScreen();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        Drawable styled = pickMaterialYou(screen, settings);

        ((ThemeManager) KoinJavaComponent.get(ThemeManager.class)).primaryColorChange(0xff2e7d32, true);
        assertNotNull("Mail's row is drawn again in the new colour", waitForIcon(screen, "Mail", styled));
    }

    /**
     * Job 13: with the home's text dark (the Look page's text colour, or a light wallpaper's), the Outline style draws
     * the home's app icons in that dark colour, as the app names beside them, instead of in white.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void outlineIconsTakeTheHomesDarkText() throws Exception {
        ((ThemeManager) KoinJavaComponent.get(ThemeManager.class)).setDarkTextMode(2, true);
        View screen = homeScreen();
        Drawable own = waitForIcon(screen, "Mail", null);
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, settings.getString(R.string.anycons_style_outline));
        android.graphics.Bitmap icon = ((BitmapIcon) waitForIcon(screen, "Mail", own)).bitmap;
        int dark = 0;
        for (int x = 0; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getHeight(); y++) {
                int pixel = icon.getPixel(x, y);
                if (android.graphics.Color.alpha(pixel) > 0x80 && androidx.core.graphics.ColorUtils.calculateLuminance(pixel | 0xff000000) < 0.1) {
                    dark++;
                }
            }
        }
        assertTrue("Mail's icon is drawn in the dark text colour", dark > 0);
    }

    /** Job 13: a home made again in dark mode (the system's, or the Look page's) draws an Anycons style's icons again, in its dark colours. */
    @Test
    public void homeMadeAgainInDarkModeDrawsTheStyleAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        Drawable light = pickMaterialYou(home.get().getWindow().getDecorView(), SettingsActivityTest.openPage(R.string.pref_category_look));
        RuntimeEnvironment.setQualifiers("+night");
        assertNotNull("Mail's row is drawn again", waitForIcon(home.recreate().get().getWindow().getDecorView(), "Mail", light));
    }

    /**
     * A theme's Anycons style with options of its own (the theme's icon step, applyThemePack) is the
     * picker's checked row of that style, as the first commit's loadLauncherPackages puts the saved
     * style in place of the style's default one.
     */
    @Test
    public void themesStyleIsThePickersCheckedRow() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        homeScreen();
        IconPackManager manager = KoinJavaComponent.get(IconPackManager.class);
        String themed = new MaterialSettings(AnyconsConfig.Material.Shade.DARK, AnyconsConfig.Material.Thickness.BOLD).toSerializedKey();
        assertTrue(ThemeServicesKt.applyThemePack(manager, manager.findPack(themed), application));

        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        SettingsActivityTest.row(settings, settings.getString(R.string.app_icons)).performClick();
        ShadowLooper.idleMainLooper();
        View row = SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                application.getString(R.string.anycons_style_material_you));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertTrue("the theme's style is checked", ((CompoundButton) row.findViewById(R.id.compound_button)).isChecked());
    }

    /** The home screen's window view, the home activity started as the launcher is. */
    private static View homeScreen() {
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().getWindow().getDecorView();
    }

    /** Mail's home row icon under the Material You style, picked on the Look page once the row shows its own icon. */
    private static Drawable pickMaterialYou(View screen, SettingsActivity settings) throws Exception {
        Drawable own = waitForIcon(screen, "Mail", null);
        pick(settings, RuntimeEnvironment.getApplication().getString(R.string.anycons_style_material_you));
        return waitForIcon(screen, "Mail", own);
    }

    /** Moves the Look page's "Icon size" bar to 150 % and lets it go, as a drag ends. */
    private static void setIconSizeTo150(SettingsActivity settings) {
        SeekBar size = SettingsActivityTest.row(settings, settings.getString(R.string.pref_icon_size)).findViewById(android.R.id.progress);
        size.setProgress(8);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        ShadowLooper.idleMainLooper();
    }

    /**
     * An app given a custom icon (stored as the popup's edit icon stores it, CacheDao.setIcon):
     * its home row loads and shows that icon instead of the app's own; the popup's edit icon takes it
     * away again and the row shows the app's own icon. The custom icon is kept for the icon pack it
     * was chosen under: another pack's icon shows while that one is the launcher's.
     */
    @Test
    public void customIconShowsInTheHomeRow() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = home.getWindow().getDecorView();
        Drawable own = waitForIcon(screen, "Mail", null);
        assertNotNull(own);
        ImageView view = iconView(screen, "Mail");
        app.launcher.AppItem mail = (app.launcher.AppItem) view.getTag(R.id.icon_image_view);

        android.graphics.Bitmap custom = android.graphics.Bitmap.createBitmap(7, 7, android.graphics.Bitmap.Config.ARGB_8888);
        custom.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        custom.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        dralalio.launcher.savesystem.Database database = KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class);
        // Off the main thread, as EditIconClick stores it (on the database's query executor).
        Thread store = new Thread(() -> database.customIconDao().setIcon(mail.itemKey.id, mail.itemKey.type, "com.example.pack", "mail", "", png.toByteArray()));
        store.start();
        store.join();

        // The app's icon is dropped and its row bound again, as after an icon pack change.
        app.launcher.HomeRowIcons.forget(java.util.Collections.singletonList(mail));
        RecyclerView list = (RecyclerView) findRowParent(view);
        list.getAdapter().notifyDataSetChanged();
        Drawable shown = waitForIcon(screen, "Mail", own);
        // A load of the app's own icon still under way from the start may land first, even before the
        // row is bound again (which then shows it and loads nothing): drop it and bind the row again.
        for (int tries = 0; tries < 5 && shown instanceof BitmapIcon && ((BitmapIcon) shown).bitmap.getWidth() != 7; tries++) {
            app.launcher.HomeRowIcons.forget(java.util.Collections.singletonList(mail));
            list.getAdapter().notifyDataSetChanged();
            shown = waitForIcon(screen, "Mail", shown);
        }
        assertNotNull("Mail's row shows its custom icon", shown);
        assertEquals(7, ((BitmapIcon) shown).bitmap.getWidth());
        assertEquals(android.graphics.Color.RED, ((BitmapIcon) shown).bitmap.getPixel(3, 3));

        // It was chosen under the default icons: under an Anycons style the row shows the style's
        // icon, and back on the default icons the custom icon again.
        Application application = RuntimeEnvironment.getApplication();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        pick(settings, application.getString(R.string.anycons_style_material_you));
        Drawable styled = waitForIcon(screen, "Mail", shown);
        assertNotEquals("the style's icon, not the custom one", 7, ((BitmapIcon) styled).bitmap.getWidth());
        pick(settings, application.getString(R.string.option_default));
        shown = waitForIcon(screen, "Mail", styled);
        assertEquals(7, ((BitmapIcon) shown).bitmap.getWidth());

        // The popup's edit icon (EditIconClick), its reset row: the row is loaded again with Mail's own icon.
        View row = iconView(screen, "Mail");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        java.util.ArrayList<View> edit = new java.util.ArrayList<>();
        for (int tries = 0; tries < 50 && edit.isEmpty(); tries++) {
            ShadowLooper.idleMainLooper();
            screen.findViewsWithText(edit, home.getString(R.string.app_options_edit_icon), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            Thread.sleep(100);
        }
        edit.get(0).performClick();
        ShadowLooper.idleMainLooper();
        View reset = SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.edit_reset_icon));
        while (!reset.hasOnClickListeners()) {
            reset = (View) reset.getParent();
        }
        reset.performClick();
        Drawable again = waitForIcon(screen, "Mail", shown);
        assertNotNull("Mail's row is loaded again", again);
        assertEquals(((BitmapIcon) own).bitmap.getWidth(), ((BitmapIcon) again).bitmap.getWidth());
    }

    /**
     * Mail's custom icon chosen under the default icons (the pack's star, stored as the popup's edit
     * icon stores it) shows on them again after another one was chosen for Mail under an Anycons style.
     */
    @Test
    public void customIconShowsAgainUnderItsPackAfterAnotherPacksOne() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = installIconPack(application, "org.example.mail");
        View screen = homeScreen();
        assertNotNull(waitForIcon(screen, "Mail", null));
        app.launcher.AppItem mail = (app.launcher.AppItem) iconView(screen, "Mail").getTag(R.id.icon_image_view);
        BitmapDrawable star = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        star.getBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        dralalio.launcher.savesystem.Database database = KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class);
        Thread store = new Thread(() -> {
            for (String launcherPack : new String[] {"", AnyconsStylePresets.preset(AnyconsStyle.MATERIAL).toSerializedKey()}) {
                database.customIconDao().setIcon(mail.itemKey.id, mail.itemKey.type, pack, "android:drawable/star_big_on", launcherPack, png.toByteArray());
            }
        });
        store.start();
        store.join();

        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_look);
        Drawable styled = pickMaterialYou(screen, settings);
        pick(settings, application.getString(R.string.option_default));
        Drawable shown = waitForIcon(screen, "Mail", styled);
        assertTrue("Mail's row shows its custom icon of the default icons", star.getBitmap().sameAs(((BitmapIcon) shown).bitmap));
    }

    /**
     * A removed app's custom icon (job 13): Games, installed last and given the pack's star, is uninstalled and
     * removed; Music, installed next, shows its own icon, instead of taking Games' freed id and with it the star.
     */
    @Test
    public void aNewAppDoesNotTakeTheCustomIconOfARemovedApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String pack = installIconPack(application);
        View screen = homeScreen();
        assertNotNull(waitForIcon(screen, "Mail", null));
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        app.launcher.AppRepository apps = new app.launcher.AppRepository(application,
                ((app.launcher.ProfileAppsPresenter) KoinJavaComponent.get(app.launcher.ProfileAppsPresenter.class)).callbacks, model);
        HomeActivityTest.installPackages(application, "org.example.games=Games");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apps.sync(continuation));
        app.launcher.AppItem2 games = null;
        for (Object app : model.getNonSpecialSlots()) {
            games = "Games".contentEquals(((app.launcher.AppItem2) app).label) ? (app.launcher.AppItem2) app : games;
        }
        app.launcher.AppItem2 removed = games;
        dralalio.launcher.savesystem.Database database = KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class);
        Thread store = new Thread(() -> database.customIconDao().setIcon(removed.itemKey.id, removed.itemKey.type, pack, "android:drawable/star_big_on", "", new byte[0]));
        store.start();
        store.join();
        org.robolectric.shadows.ShadowLauncherApps.reset();
        HomeActivityTest.installPackages(application, "org.example.mail=Mail,org.example.maps=Maps,org.example.notes=Notes");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apps.sync(continuation));
        Thread remove = new Thread(() -> database.getActivityRepository().removeUninstalled(removed.profileId, "org.example.games"));
        remove.start();
        remove.join();
        HomeActivityTest.installPackages(application, "org.example.music=Music");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apps.sync(continuation));

        Drawable shown = waitForIcon(screen, "Music", null);
        BitmapDrawable star = (BitmapDrawable) application.getDrawable(android.R.drawable.star_big_on);
        assertTrue("Music's row shows its own icon", !star.getBitmap().sameAs(((BitmapIcon) shown).bitmap));
    }

    private static View findRowParent(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (View) row.getParent();
    }

    private static ImageView iconView(View screen, String label) {
        View row = SettingsActivityTest.findText(screen, label);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.icon_image_view);
    }

    /** Opens the look page's icon picker and taps the row labelled label. */
    private static void pick(SettingsActivity settings, String label) {
        SettingsActivityTest.row(settings, settings.getString(R.string.app_icons)).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        View row = SettingsActivityTest.findText(picker.getWindow().getDecorView(), label);
        assertNotNull("the icon picker offers " + label, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The icon of the home row labelled label once it is loaded and is not other, or null after 5 s. */
    private static Drawable waitForIcon(View screen, String label, Drawable other) throws InterruptedException {
        for (int tries = 0; tries < 150; tries++) {
            ShadowLooper.idleMainLooper();
            if (SettingsActivityTest.findText(screen, label) != null) {
                Drawable icon = iconView(screen, label).getDrawable();
                if (icon != null && icon != other) {
                    return icon;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }
}
