package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.coroutines.Continuation;
import org.koin.java.KoinJavaComponent;

/**
 * The digital wellbeing initiative as its settings and tip card reach it (Koin singleton): the
 * host its steps run on and the user's choice to take part, kept in the app's preferences.
 */
public final class SurveyStepTwentyFive {
    public final BreakerHost breakerHost;
    public final SharedPreferences preferences;

    public SurveyStepTwentyFive(BreakerHost breakerHost, SharedPreferences preferences) {
        this.breakerHost = breakerHost;
        this.preferences = preferences;
    }

    /**
     * Records whether the user takes part (null keeps the choice) and answers whether they do: the
     * opt-in the usage reports read (UsageReportManager, which schedules them once opted in).
     */
    public final Object execute(Boolean participate, Continuation continuation) {
        UsageReportManager reports = KoinJavaComponent.get(UsageReportManager.class);
        if (participate != null) {
            reports.setWellbeingOptIn(participate.booleanValue());
        }
        if (Boolean.TRUE.equals(participate)) {
            // Taking part is the research tip's step (onboarding flag 2048): its card leaves.
            KoinJavaComponent.<OnboardingManager>get(OnboardingManager.class).setFlag(true, 2048L);
        }
        return Boolean.valueOf(reports.isWellbeingOptIn());
    }

    /** The initiative dialog's opening paragraph: what taking part gives. */
    public static void addIntro(DialogBuilder builder) {
        DialogUtils.addMessage(builder, builder.context.getText(R.string.wellbeing_initiative_contribution), false, 14);
    }

    /** The initiative dialog's details: what is studied and what is planned. */
    public static void addDetails(DialogBuilder builder) {
        Context context = builder.context;
        DialogUtils.addNegativeItem(builder, 0, context.getText(R.string.wellbeing_initiative_v2_migration_results_title), context.getText(R.string.wellbeing_initiative_v2_migration_results_description), builder.getDrawable(R.drawable.ic_ip_act_search), null, false, 880);
        DialogUtils.addNegativeItem(builder, 0, context.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context.getText(R.string.wellbeing_initiative_v2_migration_plans_description), builder.getDrawable(R.drawable.ic_ip_act_clean_up), null, false, 880);
    }
}
