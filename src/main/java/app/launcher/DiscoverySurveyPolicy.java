/*
 * Decides whether to show a discovery-channel survey tip card, and builds that card. The tip shows
 * only while three things hold: a remote flag is on, the stored acknowledgement preference is
 * false, and the time since the stored first start lies inside the static window. The card builder
 * receives two dispatchers bound to this instance, which handle the card's actions. The
 * acknowledgement preference is created in the constructor and observed there, so later changes to
 * it are routed back to this instance.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class DiscoverySurveyPolicy implements
        BatchNotificationProvider, SurveyCard {
    // Property metadata for the delegated "survey acknowledged" preference
    public static final KProperty[] properties = new KProperty[] {
            new PropertyReference1Impl(DiscoverySurveyPolicy.class, "surveyAlreadyAcknowledged",
                    "getSurveyAlreadyAcknowledged()Z", 0)};
    private static final DiscoverySurveyPolicyCompanion Companion = new DiscoverySurveyPolicyCompanion();
    /**
     * The window runs from 259,200,000 to 432,000,000 ms, that is 3 to 5 days, and shouldShowTip
     * treats both ends as inclusive.
     */
    public static final TimeRange window = new TimeRange(259200000L, 432000000L);
    public final BreakerNotifier notifier;
    public final SharedPreferences preferences;
    public final RemoteConfigStore remoteConfig;
    public final PrefBoolean surveyAcknowledged;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SurveyStepFortySix surveyStep;

    public DiscoverySurveyPolicy(BreakerNotifier notifier,
            SharedPreferences preferences, RemoteConfigStore remoteConfig,
            kotlinx.coroutines.CoroutineScope scope, SurveyStepFortySix surveyStep) {
        this.notifier = notifier;
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.scope = scope;
        this.surveyStep = surveyStep;

        // The preference defaults to false, so a fresh install counts as not yet acknowledged.
        PrefBoolean pref = PrefDelegates.booleanPref(preferences, "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false);
        pref.observe(new PreferenceChangeAction(18, this));
        surveyAcknowledged = pref;
    }

    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    // build dialog
    @Override
    public final AlertDialogHandle buildTip(
            LauncherEvent uiContext, AlertContext uiContent) {
        return CardBuilder.build((CardBuilder) uiContent.builder, uiContent, R.string.dc_survey_how_did_you_discovery_title, null, R.string.button_let_us_know, R.drawable.ic_ip_act_survey, new CallbackDispatcher(17,
                this), new ActionDispatcher8(12, this),
                212);
    }

    // can show: enabled remotely, not yet acknowledged, and between 3 and 5 days after the first start
    @Override
    public final boolean shouldShowTip(LauncherEvent uiContext) {
        // A missing remote value counts as disabled.
        Boolean flag = remoteConfig.getBoolean("discovery_channel_survey_enabled");
        boolean boolValue = flag == null ? false : flag;
        TimeRange range = window;
        long rangeStart = range.startMs;
        long rangeEnd = range.endMs;
        // If FIRST_START_TIME was never stored, the default 0 makes this the full epoch time, far
        // past the window, so the tip stays hidden. A first start 4 days ago gives about
        // 345,600,000 ms, which is inside the window.
        long elapsedSinceStart = System.currentTimeMillis() - preferences.getLong("dralalio.launcher.key.FIRST_START_TIME", 0L);
        KProperty prop = properties[0];
        return !((boolean) surveyAcknowledged.get()) && boolValue && rangeStart <= elapsedSinceStart && elapsedSinceStart <= rangeEnd;
    }
}
