/*
 * Supplies the launcher tip for the wellbeing v2 migration event and keeps it current. The
 * constructor registers this object as a preferences listener. A change to either the opt-in
 * version key or the acknowledged-tip version key then makes the dispatcher re-dispatch the event
 * with this provider. shouldShowTip decides visibility from those same two integers.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class WellbeingMigrationTipTrigger implements BatchNotificationProvider, SharedPreferences.OnSharedPreferenceChangeListener {

    public final SurveyAnswerSetterTwelve tipHost;
    public final SharedPreferences preferences;
    public final BreakerNotifier dispatcher;
    public final kotlinx.coroutines.CoroutineScope settings;

    public WellbeingMigrationTipTrigger(SurveyAnswerSetterTwelve tipHost, SharedPreferences preferences, BreakerNotifier dispatcher, kotlinx.coroutines.CoroutineScope settings) {

        this.tipHost = tipHost;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.settings = settings;

        // Registering in the constructor means writes to the watched keys start reaching
        // onSharedPreferenceChanged as soon as the object exists.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final AlertDialogHandle buildTip(LauncherEvent event, AlertContext context) {
        // Only the migration event is supported; any other event throws IllegalArgumentException.
        if (event != LauncherEvent.WELLBEING_INITIATIVE_V2_MIGRATION) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // The card uses the builder carried in the context and a ViewActionLambda bound to this
        // trigger.
        return CardBuilder.build((CardBuilder) context.builder, context, R.string.wellbeing_initiative_v2_migration_tip_message, null, R.string.button_learn_more, R.drawable.ic_ip_act_lotus, null, new ViewActionLambda(17, this), 212);
    }

    // Shown to users who opted in to version 1 and have not yet acknowledged the version 2 tip.
    @Override
    public final boolean shouldShowTip(LauncherEvent event) {
        // Missing keys read as 0. Opt-in 1 with no acknowledgement shows the tip; opt-in 0 or 2,
        // or an acknowledgement of 2 or more, hides it.
        return (preferences.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0) == 1) && (!(preferences.getInt("dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION", 0) >= 2));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Objects.equals lets a null key through without throwing; changes to any other key are
        // ignored.
        if (java.util.Objects.equals(key, "dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION") || java.util.Objects.equals(key, "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION")) {
            dispatcher.dispatch(LauncherEvent.WELLBEING_INITIATIVE_V2_MIGRATION, this);
        }
    }
}
