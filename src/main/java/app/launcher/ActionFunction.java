/*
 * Implements a Kotlin Function1 whose invoke dispatches on an integer fixed at construction. Kinds
 * 0 to 3 turn a Context into an icon made of a background and a foreground, and kind 5 turns a
 * Context into a phone-satisfaction survey question. Kinds 4 and 6, and any other value, fill in a
 * DialogBuilder passed as the argument and return Unit.INSTANCE. The argument is cast without a
 * check, so each caller must pass the type its kind expects. The only per-instance state is the
 * kind.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;

import androidx.sqlite.SQLiteConnection;
import common.DialogUtils;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;

/* Groups many small single-argument callbacks; kind selects which one runs (the kinds no live
 * caller constructs stand in ActionFunctionOrphans). */
public final class ActionFunction implements Function1 {
    /**
     * Final and set once, so every invoke call on one instance takes the same branch of the
     * switch.
     */
    public final int kind;

    /**
     * Any int is accepted here; a value outside 0 to 6 does not fail but selects the default
     * branch of invoke.
     */
    public ActionFunction(int kind) {
        this.kind = kind;
    }

    /** The colour lookup kinds 0 to 2 (the deep search engines' icons) call under its first name: ColorResolver's. */
    private static final class Orientation {
        /**
         * Passes both arguments straight to ColorResolver and returns its result unchanged.
         */
        static int resolveColor(Context context, int colorRes) {
            return ColorResolver.resolveColor(context, colorRes);
        }
    }


    /**
     * The expected argument type depends on kind: a Context for 0, 1, 2, 3 and 5, and a
     * DialogBuilder for 4, 6 and every other value; a mismatch throws ClassCastException at the
     * cast.
     */
    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            // Each icon kind builds a new ColorDrawable on every call, filled with a colour
            // resource resolved through the current context.
            case 0: {
                Context context = (Context) t;
                Drawable foreground = context.getDrawable(R.drawable.ic_logo_wolfram_alpha_foreground);
                return new DrawablePair(new ColorDrawable(Orientation.resolveColor(context, R.color.wolfram_alpha)), foreground, true, 8);
            }
            case 1: {
                Context context = (Context) t;
                ColorDrawable background = new ColorDrawable(Orientation.resolveColor(context, R.color.niagara_ocean));
                return new DrawablePair(background, context.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
            }
            // Builds the same pair as kind 1, from the same colour and the same foreground
            // drawable.
            case 2: {
                Context context = (Context) t;
                ColorDrawable background = new ColorDrawable(Orientation.resolveColor(context, R.color.niagara_ocean));
                return new DrawablePair(background, context.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
            }
            case 3: {
                Context context = (Context) t;
                // The tint comes from a theme attribute, not a colour resource, so it follows
                // whichever theme the given context carries.
                return DialogSections.createPair(context.getDrawable(R.drawable.ic_ip_cat_music), ThemeAttrs.resolveColor(context, R.attr.onBackgroundColor, null, 6));
            }
            case 4: {
                // The builder is changed in place and its own context supplies every string, in
                // this order: title, icon, two items, then the buttons.
                DialogBuilder buildCampaignDialog = (DialogBuilder) t;
                Context context = buildCampaignDialog.context;
                buildCampaignDialog.setTitle(context.getText(R.string.wi_survey_onboarding_tip_message), null);
                buildCampaignDialog.iconRes = R.drawable.ic_ip_act_sapling;
                // iconRes alone is not enough; hasIcon is set alongside it.
                buildCampaignDialog.hasIcon = true;
                int opinionIcon = R.drawable.ic_ip_cat_text_messaging;
                // Each item gets a new Object as its key, so the two keys are distinct and neither
                // equals any other object.
                DialogUtils.addNegativeItem(buildCampaignDialog, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context.getText(R.string.wi_survey_onboarding_dialog_opinion_description), buildCampaignDialog.getDrawable(opinionIcon), null, false, 880);
                int surveysIcon = R.drawable.ic_ip_act_survey;
                DialogUtils.addNegativeItem(buildCampaignDialog, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context.getText(R.string.wi_survey_onboarding_dialog_surveys_description), buildCampaignDialog.getDrawable(surveysIcon), null, false, 880);
                // The affirmative button is added through DialogUtils, and the decline button is
                // set directly on the builder with no listener.
                DialogUtils.addTextAndButtons(buildCampaignDialog, context.getText(R.string.button_count_me_in), null, 6);
                buildCampaignDialog.setNegativeButton(context.getText(R.string.button_no_thanks), null);
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = (Context) t;
                // The question is built from six answer options, each pairing a response type with
                // its label and icon.
                SurveyQuestionType surveyQuestionType = SurveyQuestionType.PHONE_SATISFACTION;
                CharSequence text = context.getText(R.string.wi_survey_phone_satisfaction_title);
                SurveyResponseType surveyResponseType = SurveyResponseType.VERY_DISSATISFIED;
                CharSequence veryDissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied);
                CharSequence veryDissatisfiedDescription = context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description);
                int veryDissatisfiedIcon = R.drawable.ic_ip_act_sentiment_very_dissatisfied;
                // Only the two extreme answers, very dissatisfied and very satisfied, carry a
                // description; the four middle answers use the shorter constructor.
                NotificationContent notificationContent = new NotificationContent(surveyResponseType, veryDissatisfiedText, veryDissatisfiedDescription, veryDissatisfiedIcon);
                SurveyResponseType surveyResponseType2 = SurveyResponseType.DISSATISFIED;
                CharSequence dissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied);
                int dissatisfiedIcon = R.drawable.ic_ip_act_sentiment_dissatisfied;
                NotificationContent notificationContent2 = new NotificationContent(surveyResponseType2, dissatisfiedText, dissatisfiedIcon, 4);
                SurveyResponseType surveyResponseType3 = SurveyResponseType.SLIGHTLY_DISSATISFIED;
                CharSequence slightlyDissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied);
                int slightlyDissatisfiedIcon = R.drawable.ic_ip_act_sentiment_slightly_dissatisfied;
                NotificationContent notificationContent3 = new NotificationContent(surveyResponseType3, slightlyDissatisfiedText, slightlyDissatisfiedIcon, 4);
                SurveyResponseType surveyResponseType4 = SurveyResponseType.SLIGHTLY_SATISFIED;
                CharSequence slightlySatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied);
                int slightlySatisfiedIcon = R.drawable.ic_ip_act_sentiment_slightly_satisfied;
                NotificationContent notificationContent4 = new NotificationContent(surveyResponseType4, slightlySatisfiedText, slightlySatisfiedIcon, 4);
                SurveyResponseType surveyResponseType5 = SurveyResponseType.SATISFIED;
                CharSequence satisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_satisfied);
                int satisfiedIcon = R.drawable.ic_ip_act_sentiment_satisfied;
                NotificationContent notificationContent5 = new NotificationContent(surveyResponseType5, satisfiedText, satisfiedIcon, 4);
                SurveyResponseType surveyResponseType6 = SurveyResponseType.VERY_SATISFIED;
                CharSequence verySatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied);
                CharSequence verySatisfiedDescription = context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description);
                int verySatisfiedIcon = R.drawable.ic_ip_act_sentiment_very_satisfied;
                // listOf keeps the array order, so the answers run from very dissatisfied to very
                // satisfied, six in all.
                List options = CollectionsKt.listOf(new NotificationContent[]{notificationContent, notificationContent2, notificationContent3, notificationContent4, notificationContent5, new NotificationContent(surveyResponseType6, verySatisfiedText, verySatisfiedDescription, verySatisfiedIcon)});
                // Only the question type, the title and the options are given; the other slots are
                // left null.
                return new QuestionGroup(surveyQuestionType, null, text, null, null, options, 954);
            }
            case 6: {
                // As in kind 4, the builder from the argument is filled in place and returned as
                // Unit.
                DialogBuilder showErrorDialog = (DialogBuilder) t;
                Context context = showErrorDialog.context;
                // setTextCheck receives both string resources and the builder; which text ends up
                // in message is decided inside that call.
                CharSequence message = DialogTexts.setTextCheck(context, R.string.wi_survey_unwanted_overall_app_use_prompt, showErrorDialog, R.string.dialog_weather_location_no_results);
                DialogUtils.setMessage(showErrorDialog, message, 6);
                // The dialog gets a single okay button and no listener.
                DialogUtils.setTitleAndOptions(showErrorDialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            }
            // Reached for every kind outside 0 to 6, including negative values.
            default: {
                DialogBuilder buildPopupDialog = (DialogBuilder) t;
                Context context = buildPopupDialog.context;
                buildPopupDialog.setTitle(context.getText(R.string.pop_up_location_selection_title), null);
                int promptText = R.string.pop_up_location_selection_prompt;
                // The prompt goes under the title, which is set first.
                DialogUtils.addMessage(buildPopupDialog, context.getText(promptText), false, 14);
                CharSequence favoritesText = context.getText(R.string.pop_up_location_selection_favorites);
                int favoritesIcon = R.drawable.ic_ip_act_star;
                // Each checkbox is keyed by a Destination value, HOME for favourites and ALL for
                // all apps, so a selection maps to that destination rather than to a label.
                DialogUtils.addCheckboxItem(buildPopupDialog, Destination.HOME, favoritesText, null, buildPopupDialog.getDrawable(favoritesIcon), null, null, false, false, null, null, 1012);
                int allAppsIcon = R.drawable.ic_ip_act_alphabet;
                DialogUtils.addCheckboxItem(buildPopupDialog, Destination.ALL, context.getText(R.string.pop_up_location_selection_all_apps), null, buildPopupDialog.getDrawable(allAppsIcon), null, null, false, false, null, null, 1012);
                return Unit.INSTANCE;
            }
        }
    }
}
