package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A dialog a settings row or tip card posts to the shown activity; kind picks it. Kinds 3 (the
 * wellbeing research tip's button, ComponentFactory case 6) and 4 (the analytics row): the digital
 * wellbeing initiative, what taking part gives and what is studied, and a switch that records
 * whether the user takes part and allows analytics.
 */
public final class PostedAction implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public PostedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind != 3 && kind != 4) {
            throw new IllegalArgumentException("No case " + kind);
        }
        SurveyStepTwentyFive initiative = (SurveyStepTwentyFive) owner;
        DialogBuilder builder = (DialogBuilder) arg;
        Context context = builder.context;
        builder.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
        builder.iconRes = R.drawable.ic_ip_act_sapling;
        builder.hasIcon = true;
        builder.cancelable = true;
        SurveyStepTwentyFive.addIntro(builder);
        SurveyStepTwentyFive.addDetails(builder);
        boolean takingPart = (Boolean) initiative.execute(null, null);
        builder.setSwitchFooter(context.getText(R.string.analytics), null, takingPart,
                (Function3<Object, Object, Object, Object>) (dialog, view, checked) -> {
                    // The Analytics switch is also the user's analytics choice the analytics tracker reads.
                    initiative.preferences.edit().putBoolean("dralalio.launcher.key.ANALYTICS", (Boolean) checked).apply();
                    return initiative.execute((Boolean) checked, null);
                }, null);
        return Unit.INSTANCE;
    }
}
