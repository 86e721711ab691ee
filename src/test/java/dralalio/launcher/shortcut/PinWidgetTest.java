package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import app.launcher.AppWidgetHostShadow;
import app.launcher.ClassSourceRecord;
import app.launcher.WidgetItem;
import dralalio.launcher.ui.HomeActivity;
import app.launcher.WidgetCreator;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 15: another app asks the launcher to pin its widget (AppWidgetManager.requestPinAppWidget);
 * the platform opens AddItemActivity with the widget request, the launcher gives the widget an id
 * of its widget host, binds the provider to it and accepts the request with it, and the widget joins the home
 * widget's stack before the user is sent home, where the home list shows the widget's view; a long
 * press on it opens its options, whose Remove (confirmed) takes it off the home list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AddItemActivityTest.TermsAcceptedApplication.class,
        shadows = {AppWidgetHostShadow.class, app.launcher.WallpaperManagerShadow.class})
public class PinWidgetTest {

    /** The launcher may bind widgets unasked (as once the user always allowed it); Robolectric resets it after each test. */
    @Before
    public void allowBindingWidgets() {
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAllowedToBindAppWidgets(true);
    }

    @Test
    public void widgetPinRequestPutsTheWidgetOnTheHomeListWithItsOptions() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);

        WidgetPinRequest pinned = new WidgetPinRequest(weather, widgets);
        LauncherApps.PinItemRequest request = new LauncherApps.PinItemRequest(pinned, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET);
        Intent confirm = new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET)
                .setPackage(application.getPackageName())
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        assertEquals(AddItemActivity.class.getName(),
                application.getPackageManager().resolveActivity(confirm, 0).activityInfo.name);

        Robolectric.buildActivity(AddItemActivity.class, confirm).setup();
        ShadowLooper.idleMainLooper();

        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        assertEquals(1, stack.size());
        int id = stack.get(0).appWidgetId;
        assertEquals("the requesting app is told the widget's id", id, pinned.told);
        AppWidgetProviderInfo bound = AppWidgetManager.getInstance(application).getAppWidgetInfo(pinned.told);
        assertNotNull("the launcher bound the widget id it told the requesting app", bound);
        assertEquals(weather.provider, bound.provider);
        Intent home = shadowOf(application).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        WidgetItem shown = findWidget(homeScreen.getWindow().getDecorView(), id);
        assertNotNull("the home list shows the widget", shown);
        assertEquals(weather.provider, shown.getAppWidgetInfo().provider);

        View page = (View) shown.getParent();
        assertTrue("the widget takes the long press", page.performLongClick());
        View screen = homeScreen.getWindow().getDecorView();
        View resize = null;
        for (int tries = 0; tries < 50 && resize == null; tries++) {
            ShadowLooper.idleMainLooper();
            resize = findText(screen, "Move and resize");
            Thread.sleep(100);
        }
        assertNotNull("the widget's options offer to move and resize it", resize);
        assertNotNull("the widget's options are titled with its name", findText(screen, "Forecast"));
        View remove = findText(screen, "Remove");
        assertNotNull("the widget's options offer to remove it", remove);
        while (!remove.hasOnClickListeners()) {
            remove = (View) remove.getParent();
        }
        assertTrue(remove.performClick());
        ShadowLooper.idleMainLooper();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("removing asks first", ask);
        View yes = findText(ask.getWindow().getDecorView(), "Remove");
        while (!yes.hasOnClickListeners()) {
            yes = (View) yes.getParent();
        }
        assertTrue(yes.performClick());
        for (int tries = 0; tries < 150 && findWidget(screen, id) != null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNull("the removed widget leaves the home list", findWidget(screen, id));
    }

    /** On Android 8–11 (API 26–30, whose AppWidgetProviderInfo lacks loadDescription and the target cells of API 31) a widget pin request still puts the widget in the home stack. */
    @Test
    @Config(shadows = Api30ProviderInfoShadow.class)
    public void onAndroid11AWidgetPinRequestPutsTheWidgetInTheStack() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        LauncherApps.PinItemRequest request = new LauncherApps.PinItemRequest(new WidgetPinRequest(weather, widgets), LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET);
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        try {
            Robolectric.buildActivity(AddItemActivity.class, new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET)
                    .setPackage(application.getPackageName()).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup();
            ShadowLooper.idleMainLooper();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().size());
    }

    /** A provider info as a device below Android 12 has it: loadDescription (API 31) does not exist there. */
    @org.robolectric.annotation.Implements(AppWidgetProviderInfo.class)
    public static class Api30ProviderInfoShadow {
        @org.robolectric.annotation.Implementation
        protected CharSequence loadDescription(android.content.Context context) {
            if (android.os.Build.VERSION.SDK_INT < 31) throw new NoSuchMethodError("API 31");
            return null;
        }
    }

    /**
     * The home widget dialog's "Add widget" (a long press on the clock tile) hands a new widget id to
     * the system's widget picker; the picked widget shows on the home list once the picker's result
     * arrives, which comes after the home screen has started again.
     */
    @Test
    public void widgetPickedFromTheHomeWidgetDialogShowsOnTheHomeList() throws Exception {
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        HomeActivity home = homeWithPickedWidget(weather);
        int id = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId;
        assertNotNull("the home list shows the picked widget", findWidget(home.getWindow().getDecorView(), id));
    }

    /**
     * A picked widget whose provider names a configure activity has it started for the new id
     * (AppWidgetManager.ACTION_APPWIDGET_PICK's contract) and joins the home widgets once configured.
     */
    @Test
    public void pickedWidgetWithAConfigureActivityJoinsOnceConfigured() throws Exception {
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        notes.configure = new ComponentName("org.example.notes", "org.example.notes.Configure");
        HomeActivity home = homeWithPickedWidget(notes);
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        assertEquals("not added before it is configured", 0, creator.widgetConfig.getWidgets().size());
        org.robolectric.shadows.ShadowActivity.IntentForResult configure = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.intent.getAction());
        assertEquals(notes.configure, configure.intent.getComponent());
        shadowOf(home).receiveResult(configure.intent, android.app.Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(notes.provider, creator.widgetConfig.getWidgets().get(0).provider);
        assertEquals(configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1), creator.widgetConfig.getWidgets().get(0).appWidgetId);
    }

    /**
     * A picked widget whose configure activity its app does not export (as Google Keep's or the clock's) is configured and
     * joins the home widgets, instead of the launcher failing: the platform refuses the launcher's own start of that
     * activity, and starts it for the widget host.
     */
    @Test
    @Config(shadows = UnexportedConfigureShadow.class)
    public void pickedWidgetWithAnUnexportedConfigureActivityJoinsOnceConfigured() throws Exception {
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        notes.configure = new ComponentName("org.example.notes", "org.example.notes.Configure");
        HomeActivity home = homeWithPickedWidget(notes);
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        org.robolectric.shadows.ShadowActivity.IntentForResult configure = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(notes.configure, configure.intent.getComponent());
        shadowOf(home).receiveResult(configure.intent, android.app.Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(notes.provider, creator.widgetConfig.getWidgets().get(0).provider);
    }

    /** The platform: a widget's configure activity its app does not export starts only through the widget host (the system). */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class UnexportedConfigureShadow extends org.robolectric.shadows.ShadowInstrumentation {
        @org.robolectric.annotation.Implementation
        @Override
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread,
                android.os.IBinder token, android.app.Activity target, Intent intent, int requestCode, android.os.Bundle options) {
            boolean forHost = false;
            for (StackTraceElement caller : new Throwable().getStackTrace()) {
                forHost |= "startAppWidgetConfigureActivityForResult".equals(caller.getMethodName());
            }
            if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(intent.getAction()) && !forHost) {
                throw new SecurityException("Permission Denial: starting " + intent + " not exported");
            }
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

    /** A widget's options (job 15): App info opens the details of the widget's app. */
    @Test
    @Config(shadows = {AppWidgetHostShadow.class, app.launcher.WallpaperManagerShadow.class, dralalio.launcher.ui.AppDetailsLauncherAppsShadow.class})
    public void widgetsAppInfoOpensTheDetailsOfItsApp() throws Exception {
        HomeActivity home = homeWithPickedWidget(provider("org.example.weather", "Forecast"));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        View screen = home.getWindow().getDecorView();
        assertTrue(((View) findWidget(screen, ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId).getParent()).performLongClick());
        View appInfo = awaitText(screen, "App info");
        while (!appInfo.hasOnClickListeners()) {
            appInfo = (View) appInfo.getParent();
        }
        assertTrue(appInfo.performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.getAction())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("package:org.example.weather", String.valueOf(started.getData()));
    }

    /**
     * A pinned widget whose id the platform no longer keeps bound stays in the stack with an id
     * bound to nothing: the home list has the widget restorer bind the provider to a new id, which
     * the platform allows no launcher unasked, so the widget shows as one to tap to restore, its
     * flags telling the missing bind permission (8). A tap on it has the restorer ask the user for
     * that permission (the platform's bind dialog for the widget's provider); once allowed, the
     * widget shows again.
     */
    @Test
    public void refusedPinRequestsWidgetShowsAsOneToRestoreAndATapAsksToBindIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(application);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pinUnbound(new WidgetPinRequest(weather, widgets));
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        assertNull(manager.getAppWidgetInfo(creator.widgetConfig.getWidgets().get(0).appWidgetId));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View restore = awaitText(home.getWindow().getDecorView(),
                application.getString(dralalio.launcher.R.string.backup_tap_to_restore));
        assertNotNull("the home list shows the widget as one to restore", restore);
        assertEquals(8, creator.widgetConfig.getWidgets().get(0).flags);

        while (!restore.hasOnClickListeners()) {
            restore = (View) restore.getParent();
        }
        assertTrue(restore.performClick());
        Intent ask = null;
        for (int tries = 0; tries < 50 && ask == null; tries++) {
            ShadowLooper.idleMainLooper();
            for (org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
                    started != null && ask == null; started = shadowOf(home).getNextStartedActivityForResult()) {
                ask = AppWidgetManager.ACTION_APPWIDGET_BIND.equals(started.intent.getAction()) ? started.intent : null;
            }
            Thread.sleep(100);
        }
        assertNotNull("the tap asks to bind the widget", ask);
        assertEquals(weather.provider, ask.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));

        // The user allows it: the widget is bound to the new id and shows as a widget again.
        int restored = ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.bindAppWidgetId(restored, weather.provider);
        shadowOf(home).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent());
        for (int tries = 0; tries < 50 && findWidget(home.getWindow().getDecorView(), restored) == null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNotNull("the restored widget shows on the home list", findWidget(home.getWindow().getDecorView(), restored));
        assertEquals(0, creator.widgetConfig.getWidgets().get(0).flags);
    }

    /**
     * On a device without the platform's bind dialog, a tap on a widget to restore leaves the
     * launcher running: the widget is marked as one whose system component is missing (16).
     */
    @Test
    public void tapToRestoreWithoutTheBindDialogMarksTheWidgetInsteadOfCrashing() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pinUnbound(new WidgetPinRequest(weather, widgets));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View restore = restoreRow(home);
        shadowOf(application).checkActivities(true);
        assertTrue(restore.performClick());
        assertEquals(16, awaitRestoreFlags(16));
    }

    /**
     * A widget to restore whose configuration activity can't be started, once the user allowed the
     * bind, is marked as one whose system component is missing (16) instead of crashing the launcher.
     */
    @Test
    public void restoredWidgetWhoseConfigurationCanNotStartIsMarked() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pinUnbound(new WidgetPinRequest(weather, widgets));
        weather.configure = new ComponentName("org.example.weather", "org.example.weather.Configure");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        Intent ask = tapToRestore(home);
        widgets.bindAppWidgetId(ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1), weather.provider);
        shadowOf(application).checkActivities(true);
        shadowOf(home).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(16, awaitRestoreFlags(16));
    }

    /**
     * A widget to restore whose configure activity its app does not export is configured once the user allowed the
     * bind, and shows again, instead of the launcher failing: the platform starts that activity only for the widget host.
     */
    @Test
    @Config(shadows = UnexportedConfigureShadow.class)
    public void restoredWidgetWithAnUnexportedConfigureActivityShowsOnceConfigured() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        widgets.addInstalledProvider(notes);
        pinUnbound(new WidgetPinRequest(notes, widgets));
        notes.configure = new ComponentName("org.example.notes", "org.example.notes.Configure");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        Intent ask = tapToRestore(home);
        int restored = ask.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.bindAppWidgetId(restored, notes.provider);
        shadowOf(home).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent());
        Intent configure = null;
        for (int tries = 0; tries < 50 && configure == null; tries++) {
            ShadowLooper.idleMainLooper();
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            configure = started != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(started.intent.getAction()) ? started.intent : null;
            Thread.sleep(100);
        }
        assertEquals(notes.configure, configure.getComponent());
        shadowOf(home).receiveResult(configure, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(0, awaitRestoreFlags(0));
        assertEquals(restored, ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId);
    }

    /**
     * A second widget pinned while the home widget has one asks, over the add-item screen, whether
     * to stack the two; "Create stack" puts the new one in the stack beside the first.
     */
    @Test
    public void secondPinnedWidgetJoinsTheStackWhenTheUserAsks() throws Exception {
        AddItemActivity second = pinSecondWidget();

        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context shownOn = ask.getContext();
        while (shownOn instanceof android.content.ContextWrapper && !(shownOn instanceof android.app.Activity)) {
            shownOn = ((android.content.ContextWrapper) shownOn).getBaseContext();
        }
        assertEquals("the question shows over the add-item screen", second, shownOn);
        assertTrue(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        assertEquals(2, stack.size());
        assertEquals(provider("org.example.notes", "Notes").provider, stack.get(1).provider);
    }

    /**
     * A widget pinned into a stack lands in front of it: the home shows the pinned widget, the one
     * it joined a swipe away, instead of the pinned widget waiting behind the stack's first one.
     */
    @Test
    public void widgetPinnedIntoAStackShowsInFront() throws Exception {
        pinSecondWidget();
        assertTrue(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull("the home shows the pinned widget", findWidget(home.getWindow().getDecorView(), stack.get(1).appWidgetId));
    }

    /**
     * A second pinned widget put in the first one's place ("Replace" on the stack question) frees
     * the replaced widget's id: its app no longer has a widget on the home screen.
     */
    @Test
    public void replacedWidgetLeavesItsAppsPlacedWidgets() throws Exception {
        pinSecondWidget();
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ComponentName weather = provider("org.example.weather", "Forecast").provider;
        assertEquals(1, manager.getAppWidgetIds(weather).length);

        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick());
        ShadowLooper.idleMainLooper();
        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        assertEquals(provider("org.example.notes", "Notes").provider, stack.get(stack.size() - 1).provider);
        assertEquals("the replaced widget's id is freed", 0, manager.getAppWidgetIds(weather).length);
    }

    /**
     * A second pinned widget whose stack question is declined (the dialog dismissed) is not added, and the add-item
     * screen closes rather than staying open over the requesting app.
     */
    @Test
    public void declinedStackQuestionClosesTheAddItemScreen() throws Exception {
        AddItemActivity second = pinSecondWidget();

        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().size());
        assertTrue("the add-item screen closes", second.isFinishing());
    }

    /**
     * A widget's options' "Add widget" asks, as a pinned widget does, whether the picked widget joins
     * the widget's stack or replaces it; "Replace" leaves the picked one alone in its place.
     */
    @Test
    public void widgetAddedFromAWidgetsOptionsAsksToStackOrReplace() throws Exception {
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        android.app.AlertDialog ask = pickThroughTheWidgetsOptions(notes);
        assertEquals("the picked widget waits for the answer", 1, creator.widgetConfig.getWidgets().size());
        assertTrue(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick());
        ShadowLooper.idleMainLooper();
        List<ClassSourceRecord> stack = creator.widgetConfig.getWidgets();
        assertEquals(1, stack.size());
        assertEquals(notes.provider, stack.get(0).provider);
    }

    /**
     * Job 15: the stack question open while the home is made again (dark mode) shows again over the new home, and
     * its "Replace" there leaves the picked widget in the stack's place, instead of the question going with the old
     * window and the picked widget waiting for it for good.
     */
    @Test
    public void theStackQuestionOpenOverARecreatedHomeShowsAgainAndItsAnswerGoesOn() throws Exception {
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        android.content.Context shownIn = homeOf(pickThroughTheWidgetsOptions(notes).getContext());
        RuntimeEnvironment.setQualifiers("+night");
        ((HomeActivity) shownIn).recreate();
        ShadowLooper.idleMainLooper();

        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context askedIn = homeOf(ask.getContext());
        assertTrue("the question shows over the new home", askedIn != shownIn && ask.isShowing());
        assertTrue(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick());
        ShadowLooper.idleMainLooper();
        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        assertEquals(1, stack.size());
        assertEquals(notes.provider, stack.get(0).provider);
    }

    /**
     * Job 15: a full stack's pick (which of its four widgets a widget added through a widget's options replaces) open
     * while the home is made again (dark mode) shows again over the new home, and the widget picked there gives its
     * place to the added one, instead of the pick going with the old window and the added widget waiting for it for good.
     */
    @Test
    public void theFullStacksPickOpenOverARecreatedHomeShowsAgainAndItsPickGoesOn() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Four pinned widgets in one stack: the second joins on "Create stack", the third and fourth unasked.
        for (String app : new String[] {"weather", "notes", "mail", "clock"}) {
            AppWidgetProviderInfo info = provider("org.example." + app, app);
            widgets.addInstalledProvider(info);
            org.robolectric.android.controller.ActivityController<AddItemActivity> screen = pin(new WidgetPinRequest(info, widgets));
            if (app.equals("notes")) {
                assertTrue(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                        .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
                ShadowLooper.idleMainLooper();
            }
            screen.pause().stop();
        }
        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        assertEquals(4, stack.size());
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        View screen = home.get().getWindow().getDecorView();
        // The widget in front: the last one pinned.
        assertTrue(((View) findWidget(screen, stack.get(3).appWidgetId).getParent()).performLongClick());
        View add = awaitText(screen, "Add widget");
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        assertTrue(add.performClick());
        ShadowLooper.idleMainLooper();
        AppWidgetProviderInfo inbox = provider("org.example.inbox", "Inbox");
        widgets.addInstalledProvider(inbox);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home.get()).getNextStartedActivityForResult();
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.bindAppWidgetId(id, inbox.provider);
        shadowOf(home.get()).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ShadowLooper.idleMainLooper();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the full stack asks which widget to replace", findText(shown.getWindow().getDecorView(), "notes"));
        HomeActivity shownIn = home.get();
        RuntimeEnvironment.setQualifiers("+night");
        home.recreate();
        ShadowLooper.idleMainLooper();

        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context askedIn = homeOf(ask.getContext());
        assertTrue("the pick shows over the new home", askedIn != shownIn && ask.isShowing());
        shadowOf(ask).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        assertEquals(4, stack.size());
        assertEquals("the picked widget's place goes to the added one", inbox.provider, stack.get(3).provider);
        for (ClassSourceRecord widget : stack) {
            assertTrue("the picked widget leaves the stack", !widget.provider.getPackageName().equals("org.example.notes"));
        }
    }

    /**
     * A widget picked through a widget's options whose stack question is dismissed takes no room on
     * the home screen: a widget pinned later and stacked beside the first leaves the first at its size.
     */
    @Test
    public void dismissedPickedWidgetTakesNoRoomFromALaterPinnedOne() throws Exception {
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        notes.minHeight = 280;
        pickThroughTheWidgetsOptions(notes).cancel();
        ShadowLooper.idleMainLooper();
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        ClassSourceRecord first = creator.widgetConfig.getWidgets().get(0);
        int rows = creator.launcher.getPlacement(first).span.rows;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo mail = provider("org.example.mail", "Inbox");
        // As the platform hands a pinned provider: its sizes as dimensions, turned into pixels by the launcher.
        mail.minHeight = android.util.TypedValue.createComplexDimension(110, android.util.TypedValue.COMPLEX_UNIT_DIP);
        widgets.addInstalledProvider(mail);
        pin(new WidgetPinRequest(mail, widgets));
        assertTrue(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(2, creator.widgetConfig.getWidgets().size());
        assertEquals("the first widget keeps its size", rows, creator.launcher.getPlacement(first).span.rows);
    }

    /**
     * A second pinned widget as tall as the first (three rows each, six of the home's eight), stacked
     * beside it, leaves the first at its size: the two fit, so no room is freed.
     */
    @Test
    public void stackedWidgetAsTallAsTheFirstLeavesTheFirstAtItsSize() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        AppWidgetProviderInfo mail = provider("org.example.mail", "Inbox");
        // As the platform hands a pinned provider: its sizes as dimensions, turned into pixels by the launcher.
        weather.minHeight = android.util.TypedValue.createComplexDimension(180, android.util.TypedValue.COMPLEX_UNIT_DIP);
        mail.minHeight = weather.minHeight;
        widgets.addInstalledProvider(weather);
        widgets.addInstalledProvider(mail);
        pin(new WidgetPinRequest(weather, widgets)).pause().stop();
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        ClassSourceRecord first = creator.widgetConfig.getWidgets().get(0);
        assertEquals(3, creator.launcher.getPlacement(first).span.rows);
        pin(new WidgetPinRequest(mail, widgets));
        assertTrue(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(2, creator.widgetConfig.getWidgets().size());
        assertEquals("the first widget keeps its size", 3, creator.launcher.getPlacement(first).span.rows);
    }

    /** The weather widget pinned, then the home launched as the home, its list built. */
    private static org.robolectric.android.controller.ActivityController<HomeActivity> homeWithAPinnedWidget() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, widgets));
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The pinned widget shows again when the home screen comes back from another app (its rows are built again on start). */
    @Test
    public void pinnedWidgetShowsAgainWhenTheHomeComesBack() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = homeWithAPinnedWidget();
        home.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
        int id = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId;
        assertNotNull("the home list shows the widget again", findWidget(home.get().getWindow().getDecorView(), id));
    }

    /**
     * The widget of a stack swiped to stays in front when the home comes back from another app (its
     * rows built again in full, the stack in a new tile), instead of the stack's first widget.
     */
    @Test
    public void stacksWidgetSwipedToStaysInFrontWhenTheHomeComesBack() throws Exception {
        pinSecondWidget();
        assertTrue(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
        List<ClassSourceRecord> stack = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        View screen = home.get().getWindow().getDecorView();
        ((androidx.recyclerview.widget.RecyclerView) findWidget(screen, stack.get(1).appWidgetId).getParent().getParent()).scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        assertNotNull("the first widget is swiped to", findWidget(screen, stack.get(0).appWidgetId));

        home.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull("the first widget is still in front", findWidget(screen, stack.get(0).appWidgetId));
    }

    /** The home screen made again as the system turns to dark mode shows the pinned widget in dark mode too. */
    @Test
    public void pinnedWidgetTurnsDarkWithTheHomeScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = homeWithAPinnedWidget();
        RuntimeEnvironment.setQualifiers("+night");
        home.recreate();
        int id = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId;
        WidgetItem shown = null;
        for (int tries = 0; tries < 30 && shown == null; tries++) {
            ShadowLooper.idleMainLooper();
            shown = findWidget(home.get().getWindow().getDecorView(), id);
            Thread.sleep(100);
        }
        assertEquals("the widget is laid out in dark mode", android.content.res.Configuration.UI_MODE_NIGHT_YES,
                shown.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
    }

    /**
     * A pinned widget on the home list tells its app the size it is shown at (its options' width and
     * height in dp, as a widget host tells them): a widget without a stored size of its own, at the
     * provider's default size.
     */
    @Test
    public void pinnedWidgetTellsItsAppItsSize() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        // As the platform hands a pinned provider: its sizes as dimensions, turned into pixels by the launcher.
        weather.minWidth = android.util.TypedValue.createComplexDimension(250, android.util.TypedValue.COMPLEX_UNIT_DIP);
        weather.minHeight = android.util.TypedValue.createComplexDimension(110, android.util.TypedValue.COMPLEX_UNIT_DIP);
        shadowOf(manager).addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, shadowOf(manager)));
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        Bundle options = manager.getAppWidgetOptions(((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId);
        assertEquals(250, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
        assertEquals(110, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT));
    }

    /** Pins a resizable widget (100 x 110 dp at the least) of a weather app; the widget manager it is pinned with. */
    private AppWidgetManager pinResizableForecast() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        weather.minWidth = android.util.TypedValue.createComplexDimension(100, android.util.TypedValue.COMPLEX_UNIT_DIP);
        weather.minHeight = android.util.TypedValue.createComplexDimension(110, android.util.TypedValue.COMPLEX_UNIT_DIP);
        weather.resizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
        shadowOf(manager).addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, shadowOf(manager)));
        return manager;
    }

    /**
     * A resizable widget pinned on the home list tells its app the width it is shown at there (the home list's width,
     * less the widget's padding, which its content does not have), instead of the provider's default width, which only
     * a widget that cannot be resized keeps.
     */
    @Test
    public void resizableWidgetTellsItsAppTheWidthItIsShownAt() throws Exception {
        AppWidgetManager manager = pinResizableForecast();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        int id = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId;
        WidgetItem widget = findWidget(home.getWindow().getDecorView(), id);
        assertTrue("the widget has its padding", widget.getPaddingLeft() > 0);
        assertEquals(Math.round(contentWidth(widget) / home.getResources().getDisplayMetrics().density), manager.getAppWidgetOptions(id).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
    }

    /** The width in pixels a widget's content has: its root view's, less the widget's padding. */
    private static int contentWidth(WidgetItem widget) {
        return ((View) widget.getParent()).getWidth() - widget.getPaddingLeft() - widget.getPaddingRight();
    }

    /**
     * A resizable widget placed while the home shared the screen (a narrow window) tells its app the width it is shown at
     * once the home's window widens (the home full screen again), instead of the narrow window's width.
     */
    @Test
    @Config(qualifiers = "w320dp-h600dp")
    public void resizableWidgetTellsItsAppItsWidthOnceTheHomesWindowWidens() throws Exception {
        AppWidgetManager manager = pinResizableForecast();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        // The window widens without a turn: the home is made again in it (the launcher handles no size change itself).
        RuntimeEnvironment.setQualifiers("+w640dp");
        home.recreate();
        int id = ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId;
        WidgetItem widget = null;
        for (int tries = 0; tries < 30 && widget == null; tries++) {
            ShadowLooper.idleMainLooper();
            widget = findWidget(home.get().getWindow().getDecorView(), id);
            Thread.sleep(100);
        }
        View shown = (View) widget.getParent();
        assertTrue("the widget is shown wider than the narrow window", shown.getWidth() / home.get().getResources().getDisplayMetrics().density > 320);
        assertEquals(Math.round(contentWidth(widget) / home.get().getResources().getDisplayMetrics().density), manager.getAppWidgetOptions(id).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
    }

    /** A pinned widget stays on the home list, at its size, after the launcher's process ends and starts again. */
    @Test
    public void pinnedWidgetStaysAfterARestart() throws Exception {
        dralalio.launcher.core.LauncherApplication application = (dralalio.launcher.core.LauncherApplication) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, widgets));
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        ClassSourceRecord pinned = creator.widgetConfig.getWidgets().get(0);
        int rows = creator.launcher.getPlacement(pinned).span.rows;
        dralalio.launcher.savesystem.Database database = KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class);
        for (int tries = 0; tries < 50 && java.util.concurrent.CompletableFuture.supplyAsync(
                () -> database.getFileIndex().listFiles(), database.getQueryExecutor()).get().isEmpty(); tries++) {
            Thread.sleep(100);
        }
        application.onTerminate();
        application.initialize(application);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull("the home list shows the widget again", findWidget(home.getWindow().getDecorView(), pinned.appWidgetId));
        creator = KoinJavaComponent.get(WidgetCreator.class);
        assertEquals(rows, creator.launcher.getPlacement(creator.widgetConfig.getWidgets().get(0)).span.rows);
    }

    /** A widget whose app was uninstalled while away shows as one that could not be restored (1) when the home comes back. */
    @Test
    public void widgetOfAnAppUninstalledMeanwhileIsMarkedWhenTheHomeComesBack() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, widgets));
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ShadowLooper.idleMainLooper();
        home.pause().stop();
        // The platform drops the provider and the widgets bound to it.
        widgets.removeInstalledProvider(weather);
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(widgets, "widgetInfos")).clear();
        home.restart().resume();
        assertEquals(1, awaitRestoreFlags(1));
        assertNotNull("the widget shows as one to restore", restoreRow(home.get()));
    }

    /**
     * A widget whose app is uninstalled while the home shows it is marked as one that could not be
     * restored (1) at once, as when the home comes back: the platform tells the launcher's widget host
     * that its providers changed.
     */
    @Test
    public void widgetOfAnAppUninstalledWhileTheHomeShowsIsMarked() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, widgets));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        // The platform drops the provider and the widgets bound to it, and tells the widget host.
        widgets.removeInstalledProvider(weather);
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(widgets, "widgetInfos")).clear();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.appwidget.AppWidgetHost.class,
                ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).launcher.getCurrentHost(), "onProvidersChanged");
        assertEquals(1, awaitRestoreFlags(1));
        assertNotNull("the widget shows as one to restore", restoreRow(home));
    }

    /**
     * A work app's widget to restore is bound again to its provider in the work profile, not to the
     * same app's provider in the personal profile: the bind asks for the widget's own profile.
     */
    @Test
    public void workWidgetToRestoreAsksToBindItsWorkProvider() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        android.os.UserHandle work = android.os.UserHandle.of(10);
        AppWidgetProviderInfo personal = provider("org.example.mail", "Inbox");
        AppWidgetProviderInfo mail = provider("org.example.mail", "Inbox");
        mail.providerInfo.applicationInfo.uid = work.getUid(Process.myUid());
        widgets.addInstalledProvider(personal);
        widgets.addInstalledProvidersForProfile(work, mail);
        pinUnbound(new WidgetPinRequest(mail, widgets));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        Intent ask = tapToRestore(home);
        assertEquals(work, ask.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE));
    }

    /** A widget held where its content takes the press (a button of it) opens its options, and the release taps no button. */
    @Test
    public void holdingAWidgetsButtonOpensItsOptionsWithoutTappingIt() throws Exception {
        WidgetItem widget = pinnedWidgetOnTheHome();
        View screen = widget.getRootView();
        boolean[] tapped = {false};
        View button = new View(widget.getContext());
        button.setOnClickListener(v -> tapped[0] = true);
        widget.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        ShadowLooper.idleMainLooper();
        assertTrue("the button is laid out", button.getHeight() > 0);
        View page = (View) widget.getParent();
        float x = widget.getLeft() + widget.getWidth() / 2f, y = widget.getTop() + widget.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertNotNull("the widget's options open", awaitText(screen, "Move and resize"));
        org.junit.Assert.assertFalse("the release taps no button", tapped[0]);
    }

    /** A widget pinned and shown on the home (its window focused). */
    private static WidgetItem pinnedWidgetOnTheHome() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        widgets.addInstalledProvider(weather);
        pin(new WidgetPinRequest(weather, widgets));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        return findWidget(home.getWindow().getDecorView(), ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId);
    }

    /**
     * A quick tap on a widget where its content takes no press (its text, an empty spot) opens no options: the press went
     * to the widget's page, whose own long click the tap ended, so the widget's hold timer, which nothing told of the release,
     * no longer opens them half a second later (nor after a swipe of the stack or the home list that started on it).
     */
    @Test
    public void quickTapOnAWidgetOpensNoOptions() throws Exception {
        WidgetItem widget = pinnedWidgetOnTheHome();
        View screen = widget.getRootView();
        View page = (View) widget.getParent();
        float x = widget.getLeft() + widget.getWidth() / 2f, y = widget.getTop() + widget.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (int tries = 0; tries < 20; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNull("a tap opens no options", findText(screen, "Move and resize"));
        long held = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(held, held, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull("a hold there opens them", awaitText(screen, "Move and resize"));
    }

    /**
     * A widget's "Move and resize" sets the home list editing once: the shared host then moves on
     * from it, so a screen opened later (the settings) runs it no more.
     */
    @Test
    public void moveAndResizeRunsOnceAndNoLaterScreenRunsItAgain() throws Exception {
        HomeActivity home = chooseMoveAndResize();
        assertTrue("the home list is set editing", home.getRegistry().rootScreen.editMode);
        Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull("no screen opened later runs it again",
                ((app.launcher.AppCompatHost) KoinJavaComponent.get(app.launcher.BreakerHost.class)).getState());
    }

    /** The widget's options close as its "Move and resize" sets the home list editing in their place. */
    @Test
    public void moveAndResizeClosesTheWidgetsOptions() throws Exception {
        View screen = chooseMoveAndResize().getWindow().getDecorView();
        for (int tries = 0; tries < 30 && findText(screen, "Move and resize") != null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNull("the widget's options close", findText(screen, "Move and resize"));
    }

    /** The home screen with a picked widget, whose options' "Move and resize" was chosen. */
    private static HomeActivity chooseMoveAndResize() throws Exception {
        HomeActivity home = homeWithPickedWidget(provider("org.example.weather", "Forecast"));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        View screen = home.getWindow().getDecorView();
        assertTrue(((View) findWidget(screen, ((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig.getWidgets().get(0).appWidgetId).getParent()).performLongClick());
        View move = awaitText(screen, "Move and resize");
        while (!move.hasOnClickListeners()) {
            move = (View) move.getParent();
        }
        assertTrue(move.performClick());
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The add-item screen the platform opens for another app's widget pin request, once it has settled. */
    private static org.robolectric.android.controller.ActivityController<AddItemActivity> pin(IPinItemRequest request) {
        org.robolectric.android.controller.ActivityController<AddItemActivity> screen = Robolectric.buildActivity(AddItemActivity.class,
                new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                        new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET))).setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Pins the request's widget (a bind the add-item screen asks the user for, a work widget's, is
     * allowed), then the platform keeps its id bound to nothing: a widget in the stack to restore.
     */
    private static void pinUnbound(WidgetPinRequest request) {
        AddItemActivity screen = pin(request).get();
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        if (ask != null) {
            shadowOf(screen).receiveResult(ask.intent, android.app.Activity.RESULT_OK, new Intent());
            ShadowLooper.idleMainLooper();
        }
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(
                shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())), "widgetInfos")).remove(request.told);
    }

    /** The home screen with the provider's widget picked through the home widget dialog's "Add widget". */
    private static HomeActivity homeWithPickedWidget(AppWidgetProviderInfo weather) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));
        widgets.addInstalledProvider(weather);
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        HomeActivity home = controller.get();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(dralalio.launcher.R.id.recycler_view);
        assertTrue("the clock tile takes the long press", list.getChildAt(0).performLongClick());
        View add = dralalio.launcher.ui.SetAsDefaultPromptTest.awaitDialogWith(application.getString(dralalio.launcher.R.string.pref_custom_widget_add));
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        assertTrue(add.performClick());
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.bindAppWidgetId(id, weather.provider);

        // The picker covered the home screen; its result arrives once the home screen has started again.
        controller.pause().stop().restart();
        shadowOf(home).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        controller.resume();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * The home screen with a weather widget picked, whose options' "Add widget" has the given
     * provider's widget picked: the stack question that follows.
     */
    private static android.app.AlertDialog pickThroughTheWidgetsOptions(AppWidgetProviderInfo picked) throws Exception {
        HomeActivity home = homeWithPickedWidget(provider("org.example.weather", "Forecast"));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets.addInstalledProvider(picked);
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        View screen = home.getWindow().getDecorView();
        assertTrue(((View) findWidget(screen, creator.widgetConfig.getWidgets().get(0).appWidgetId).getParent()).performLongClick());
        View add = awaitText(screen, "Add widget");
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        assertTrue(add.performClick());
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.bindAppWidgetId(id, picked.provider);
        shadowOf(home).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ShadowLooper.idleMainLooper();
        return (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The home list's row of the widget to restore ("Tap to restore"): the view that takes its tap. */
    private static View restoreRow(HomeActivity home) throws InterruptedException {
        View restore = awaitText(home.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(dralalio.launcher.R.string.backup_tap_to_restore));
        while (!restore.hasOnClickListeners()) {
            restore = (View) restore.getParent();
        }
        return restore;
    }

    /** The bind request a tap on the home's "Tap to restore" row asks for, once it is asked (null after five seconds). */
    private static Intent tapToRestore(HomeActivity home) throws InterruptedException {
        assertTrue(restoreRow(home).performClick());
        Intent ask = null;
        for (int tries = 0; tries < 50 && ask == null; tries++) {
            ShadowLooper.idleMainLooper();
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            ask = started != null && AppWidgetManager.ACTION_APPWIDGET_BIND.equals(started.intent.getAction()) ? started.intent : null;
            Thread.sleep(100);
        }
        return ask;
    }

    /** The first widget's restore flags once they are the given ones, or as they stand after five seconds. */
    private static int awaitRestoreFlags(int flags) throws InterruptedException {
        WidgetCreator creator = KoinJavaComponent.get(WidgetCreator.class);
        for (int tries = 0; tries < 50 && creator.widgetConfig.getWidgets().get(0).flags != flags; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return creator.widgetConfig.getWidgets().get(0).flags;
    }

    /** The home a dialog's or view's context wraps. */
    private static HomeActivity homeOf(android.content.Context context) {
        while (!(context instanceof HomeActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (HomeActivity) context;
    }

    /** The text view showing text on screen or in a shown dialog, once it shows (null after five seconds). */
    private static View awaitText(View screen, String text) throws InterruptedException {
        View found = null;
        for (int tries = 0; tries < 50 && found == null; tries++) {
            ShadowLooper.idleMainLooper();
            found = findText(screen, text);
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                found = found != null || !dialog.isShowing() ? found : findText(dialog.getWindow().getDecorView(), text);
            }
            Thread.sleep(100);
        }
        return found;
    }

    private static android.widget.TextView findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the widget with this id in the view tree, or null. */
    private static WidgetItem findWidget(View view, int appWidgetId) {
        if (view instanceof WidgetItem && ((WidgetItem) view).getAppWidgetId() == appWidgetId) {
            return (WidgetItem) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WidgetItem found = findWidget(group.getChildAt(i), appWidgetId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A provider of another app, as AppWidgetManager lists it. */
    private static AppWidgetProviderInfo provider(String packageName, String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(packageName, packageName + ".WidgetProvider");
        info.minWidth = 250;
        info.minHeight = 110;
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = packageName;
        receiver.name = info.provider.getClassName();
        receiver.nonLocalizedLabel = label;
        receiver.applicationInfo = new ApplicationInfo();
        receiver.applicationInfo.packageName = packageName;
        receiver.applicationInfo.uid = Process.myUid();
        info.providerInfo = receiver;
        return info;
    }

    /**
     * The pin request a requesting app's widget travels in; accepting it binds nothing, as the
     * platform's: it only tells the requesting app the widget id the launcher puts in the options
     * ({@code told}). The widget manager the launcher binds at is named by the callers and not used here.
     */
    static class WidgetPinRequest extends IPinItemRequest.Stub {
        private final AppWidgetProviderInfo info;
        /** The widget id the accepted request told the requesting app, -1 before. */
        int told = -1;

        WidgetPinRequest(AppWidgetProviderInfo info, ShadowAppWidgetManager widgets) {
            this.info = info;
        }

        @Override public boolean isValid() { return true; }
        @Override public boolean accept(Bundle options) {
            told = options.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            return true;
        }
        @Override public ShortcutInfo getShortcutInfo() { return null; }
        @Override public AppWidgetProviderInfo getAppWidgetProviderInfo() { return info; }
        @Override public Bundle getExtras() { return null; }
    }

    /** Pins a widget of org.example.weather, leaves its add-item screen for home, then pins one of org.example.notes: the second add-item screen. */
    private static AddItemActivity pinSecondWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo weather = provider("org.example.weather", "Forecast");
        AppWidgetProviderInfo notes = provider("org.example.notes", "Notes");
        widgets.addInstalledProvider(weather);
        widgets.addInstalledProvider(notes);
        // The first add-item screen leaves for home.
        pin(new WidgetPinRequest(weather, widgets)).pause().stop();
        return pin(new WidgetPinRequest(notes, widgets)).get();
    }
}
