/*
 * Fills the discovery survey dialog that is passed in as the function's argument. It adds a title,
 * six checkbox options each keyed by a fixed string, a decline button, and a closing message that
 * ends in a heart icon, then returns Unit. Every text and the drawable come from the builder's own
 * context, so they resolve against that context's resources.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The discovery survey's dialog (was ActionFunction kind 8): how the user found the launcher, one
 * checkbox per channel keyed by a fixed id, a decline button and a thank-you line.
 */
public final class DiscoverySurveyDialog implements Function1 {

    /**
     * The argument must be a DialogBuilder; anything else throws ClassCastException at the cast
     * below.
     */
    @Override
    public final Object invoke(Object t) {
        DialogBuilder buildRespondentDemographyDialog = (DialogBuilder) t;
        Context context = buildRespondentDemographyDialog.context;
        buildRespondentDemographyDialog.setTitle(context.getText(R.string.dc_survey_how_did_you_discovery_title), null);
        // Each option passes its key string first and its label second, then the same nulls and
        // false flags; only the description and the final mask vary between options.
        DialogUtils.addCheckboxItem(buildRespondentDemographyDialog, "PersonalRecommendation", context.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
        DialogUtils.addCheckboxItem(buildRespondentDemographyDialog, "Advertisement", context.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
        // This is the only option with a description text, and the only one passing 1016 where the
        // other options pass 1020.
        DialogUtils.addCheckboxItem(buildRespondentDemographyDialog, "GooglePlayStore", context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
        DialogUtils.addCheckboxItem(buildRespondentDemographyDialog, "SocialMedia", context.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
        DialogUtils.addCheckboxItem(buildRespondentDemographyDialog, "TechNews", context.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
        DialogUtils.addCheckboxItem(buildRespondentDemographyDialog, "IDoNotRemember", context.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
        // The decline button is given no listener here.
        buildRespondentDemographyDialog.setNegativeButton(context.getText(R.string.survey_answer_decline), null);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(context.getText(R.string.survey_participation_improves_niagara_launcher));
        // A narrow no-break space (U+202F) sits between the text and the icon, so a line break
        // cannot separate the heart from the last word.
        spannable.append('\u202f');
        Drawable heartDrawable = context.getDrawable(R.drawable.ic_ip_act_heart);
        // The heart is appended as an image span after the space rather than as text, using the
        // fixed values shown.
        SpanUtils.appendSpan(spannable, new CenteredImageSpan(heartDrawable, 1.8f, true));
        DialogUtils.addMessage(buildRespondentDemographyDialog, spannable, true, 12);
        // Unit only satisfies Function1's return type; callers get no value from filling the
        // dialog.
        return Unit.INSTANCE;
    }
}
