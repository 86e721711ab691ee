package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles callbacks for several settings entries; kind picks the entry, and any value past 7
 * falls to the weather refresh. Kinds 1 to 7 are the switches of the home-widget settings pages
 * (SettingsPageBuilder), moved from SettingsAction2Orphans; 4 (notification previews) asks for
 * notification access as the features page's dots switch does. 5 (notification summary) is stored
 * and, as it runs on the notification listener, without one asks for notification access as 4
 * does, with one opens the summary page (switched on); 7 (calendar events, Pro: without it the Pro screen opens) is stored and, switched on without calendar access, asks for it (as
 * the agenda tip's okay button does).
 */
public final class SettingsAction2 implements Function3 {
    public final int kind;
    public final SurveyStepTwentyOne context;

    public SettingsAction2(SurveyStepTwentyOne surveyStepTwentyOne, int i) {
        this.kind = i;
        this.context = surveyStepTwentyOne;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Boolean value = (Boolean) obj3;
        boolean booleanValue;
        switch (this.kind) {
            case 0:
                // Forces the null check; the new value itself is ignored in this branch.
                value.getClass();
                SurveyStepTwentyOne surveyStepTwentyOne = this.context;
                // Reads the stored flag rather than the incoming value, defaulting to false when
                // the key is absent.
                boolean z = surveyStepTwentyOne.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                surveyStepTwentyOne.scope.post(new LauncherPrefsBuilder(surveyStepTwentyOne, z));
                return Unit.INSTANCE;
            case 1:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", booleanValue);
                return Unit.INSTANCE;
            case 2:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", booleanValue);
                return Unit.INSTANCE;
            case 3:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue);
                return Unit.INSTANCE;
            case 4:
                // Unboxed only so a null value fails; the access request does not depend on it.
                value.booleanValue();
                this.context.shortcutPresenter.start();
                // The tap only asks for access, not taken as the features page's dots switch (ActionRunner 3): the
                // sheet shows the previews as they are, now and back from the access settings, given or not.
                showRowsAgain((DialogBuilder) obj);
                showRowsAgainOnReturn((DialogBuilder) obj);
                return Unit.INSTANCE;
            case 6:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue);
                return Unit.INSTANCE;
            case 5:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", booleanValue);
                if (booleanValue && ListenerHolder.get() == null) {
                    this.context.shortcutPresenter.start();
                    // Back from the access settings the switch shows on only while the summary runs (SettingsPageBuilder 6).
                    showRowsAgainOnReturn((DialogBuilder) obj);
                } else if (booleanValue) {
                    // The summary page, where the apps it holds back are chosen.
                    DialogBuilder sheet = (DialogBuilder) obj;
                    this.context.scope.post(page -> {
                        new SettingsPageBuilder(this.context, 2).invoke(page);
                        // Once the tasks it runs as it closes are done (no app chosen: the summary goes off), the
                        // Notifications sheet still open under it shows its summary switch as the summary is.
                        Object tasks = page.resultTask;
                        page.resultTask = (kotlin.jvm.functions.Function2<Object, Object, Object>) (done, result) -> {
                            page.invoke(tasks, done, result, null);
                            showRowsAgain(sheet);
                            return Unit.INSTANCE;
                        };
                        return Unit.INSTANCE;
                    });
                }
                // The summary and its reminder are the launcher's own notifications: without the permission the system drops them.
                if (booleanValue && FeatureFlags.postNotificationsEnabled && !this.context.permissionHolder.hasPermission("android.permission.POST_NOTIFICATIONS")) {
                    ((FeatureToggle) this.context.permissionHolder).request("android.permission.POST_NOTIFICATIONS");
                }
                return Unit.INSTANCE;
            case 7:
                // Events on the home clock are Pro (CalendarWidget.refreshFeatures): without it, the Pro screen, as Music apps opens it.
                if (!this.context.proStatus.currentState().isPro) {
                    ((ProPresenter) this.context.breakerStatus).openProScreen(null, ProOpenSource.DEFAULT);
                    return Unit.INSTANCE;
                }
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", booleanValue);
                // The Pro calendar tip's step is done, as the first commit's calendar-events body marks it (SuspendTaskOrphans 0).
                org.koin.java.KoinJavaComponent.<OnboardingManager>get(OnboardingManager.class).setFlag(true, 1L);
                if (booleanValue && !this.context.permissionHolder.hasPermission("android.permission.READ_CALENDAR")) {
                    ((FeatureToggle) this.context.permissionHolder).request("android.permission.READ_CALENDAR");
                }
                return Unit.INSTANCE;
            default:
                value.booleanValue();
                ((WeatherLocationRepository) this.context.weatherRepository).requestRefresh();
                return Unit.INSTANCE;
        }
    }

    /** The Notifications sheet, while it shows, with its rows built again from the settings as they are now. */
    private void showRowsAgain(DialogBuilder sheet) {
        if (sheet != null && sheet.dialog != null && sheet.dialog.isShowing()) {
            sheet.items.clear();
            new SettingsPageBuilder(this.context, 6).invoke(sheet);
            sheet.show();
        }
    }

    /** Once the user is back from another screen (the access settings), the sheet's rows are built again. */
    private void showRowsAgainOnReturn(DialogBuilder sheet) {
        kotlinx.coroutines.BuildersKt.launch(this.context.coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> ((RateActivityHost) this.context.activityHost).awaitReturn(continuation))
                .invokeOnCompletion(cause -> { if (cause == null) showRowsAgain(sheet); return Unit.INSTANCE; });
    }
}
