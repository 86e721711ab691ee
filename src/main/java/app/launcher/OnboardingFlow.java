/*
 * Builds onboarding dialogs and one survey from a single callback. invoke branches on the step
 * chosen at construction and either fills a DialogBuilder passed in as the receiver or builds a
 * list of survey questions from a Context. The enabled flag changes the content inside whichever
 * branch runs. Both fields are final, so an instance always takes the same branch. The caller must
 * pass the receiver type that step expects, because each case casts without checking.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * One Function1 covering several onboarding screens, told apart by step and adjusted by a single
 * enabled flag whose meaning differs per step.
 */
public final class OnboardingFlow implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 5 have their own cases, and every other value,
     * negative ones included, reaches the weather-location dialog.
     */
    public final int step;
    /**
     * Each step uses this differently: step 0 passes it to AutocorrectToggle, steps 1 to 4 add the
     * not-staying-default notice, step 5 keeps the continue question, and the default case picks
     * the fixed title and leaves out the emphasized notice.
     */
    public final boolean enabled;

    /**
     * Stores both values without any check, so a bad step or receiver pairing only shows up when
     * invoke runs.
     */
    public OnboardingFlow(boolean enabled, int step) {
        this.step = step;
        this.enabled = enabled;
    }

    public OnboardingFlow(boolean enabled, SetAsDefaultPrompt prompt, int step) {
        this.step = step;
        this.enabled = enabled;
    }

    // Each step builds a different dialog or survey; the receiver's type depends on the step.
    @Override
    public final Object invoke(Object receiver) {
        // Step chooses both the dialog content and the expected receiver type: DialogBuilder for
        // step 0 and the default, DialogBuilder for steps 1 to 4, and a plain Context for step 5.
        int i = step;
        // Every dialog case returns this same value; only step 5 returns a list instead.
        Unit unit = Unit.INSTANCE;
        // Each case reads this local copy, which shadows the field of the same name.
        boolean enabled = this.enabled;
        // Any step outside 0 to 5 falls through to the weather-location dialog, so a new step
        // value must get its own case, or its receiver will be cast to DialogBuilder and fail with
        // a ClassCastException if it is of another type.
        switch (i) {
            case 0: {
                // Step 0 is the only case that calls show() on the builder directly. Steps 1 to 4
                // only add content to the builder they are given.
                DialogBuilder dialog = (DialogBuilder) receiver;
                dialog.setTitle(dialog.context.getText(R.string.icon_assistant));
                // The flag goes to the toggle content rather than changing this dialog's
                // structure, so the title and layout are the same whether or not it is set.
                dialog.setContent(R.layout.dialog_content_enable_setting, new AutocorrectToggle(enabled));
                dialog.show();
                return unit;
            }
            case 1: {
                DialogBuilder builder = (DialogBuilder) receiver;
                // Steps 1 and 3 share the title, image and both items. Step 1 stays closable and
                // adds a Learn more negative button, while step 3 does neither.
                builder.expanded = true;
                Context c = builder.context;
                builder.setTitle(c.getText(R.string.onboarding_select_as_default_dialog_title), null);
                DialogUtils.addPaddedImage(builder);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), c.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), builder.getDrawable(R.drawable.ic_ip_act_home), null, false, 880);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), c.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), builder.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                if (enabled) {
                    // In steps 1 to 4 the notice is added after the items and before the buttons,
                    // so it keeps the same place in the call order in each of them.
                    SetAsDefaultPrompt.showNotStayingDefaultNotice(builder);
                }
                DialogUtils.addTextAndButtons(builder, c.getText(R.string.button_switch), null, 6);
                // Step 1 ends with Switch as the primary button and Learn more as the negative
                // one.
                builder.setNegativeButton(c.getText(R.string.button_learn_more), null);
                return unit;
            }
            case 2: {
                DialogBuilder builder = (DialogBuilder) receiver;
                Context c = builder.context;
                // Step 2 differs from the other set-as-default dialogs: it uses the almost-done
                // title, adds a plain message before the items, and lists three items instead of
                // two.
                builder.setTitle(c.getText(R.string.almost_done), null);
                DialogUtils.addMessage(builder, c.getText(R.string.set_default_launcher_dialog_description), false, 14);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_new_home_title), c.getText(R.string.set_default_launcher_dialog_new_home_description), builder.getDrawable(R.drawable.ic_ip_act_home), null, false, 880);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_launch_apps_title), c.getText(R.string.set_default_launcher_dialog_launch_apps_description), builder.getDrawable(R.drawable.ic_ip_act_launch), null, false, 880);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_revert_back_title), c.getText(R.string.set_default_launcher_dialog_revert_back_description), builder.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                if (enabled) {
                    SetAsDefaultPrompt.showNotStayingDefaultNotice(builder);
                }
                DialogUtils.addTextAndButtons(builder, c.getText(R.string.button_set_as_default), null, 6);
                builder.setNegativeButton(c.getText(R.string.button_i_am_unsure), null);
                return unit;
            }
            case 3: {
                DialogBuilder builder = (DialogBuilder) receiver;
                builder.expanded = true;
                // Turning closable off, with no negative button added, leaves Continue as the only
                // button this case adds.
                builder.closable = false;
                Context c = builder.context;
                builder.setTitle(c.getText(R.string.onboarding_select_as_default_dialog_title), null);
                DialogUtils.addPaddedImage(builder);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), c.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), builder.getDrawable(R.drawable.ic_ip_act_home), null, false, 880);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), c.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), builder.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                if (enabled) {
                    SetAsDefaultPrompt.showNotStayingDefaultNotice(builder);
                }
                DialogUtils.addTextAndButtons(builder, c.getText(R.string.button_continue), null, 6);
                return unit;
            }
            case 4: {
                DialogBuilder builder = (DialogBuilder) receiver;
                Context c = builder.context;
                builder.setTitle(c.getText(R.string.onboarding_select_as_default_dialog_title), null);
                // Step 4 passes the description text in the title position with a null
                // description, and uses 884 rather than 880 as the last argument.
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_try_as_new_home_description), null, builder.getDrawable(R.drawable.ic_ip_act_home), null, false, 884);
                DialogUtils.addNegativeItem(builder, new Object(), c.getText(R.string.set_default_launcher_dialog_revert_back_description_v2), null, builder.getDrawable(R.drawable.ic_ip_act_replay), null, false, 884);
                if (enabled) {
                    SetAsDefaultPrompt.showNotStayingDefaultNotice(builder);
                }
                // Same button pair as step 2 except that the primary label is Switch.
                DialogUtils.addTextAndButtons(builder, c.getText(R.string.button_switch), null, 6);
                builder.setNegativeButton(c.getText(R.string.button_i_am_unsure), null);
                return unit;
            }
            case 5: {
                // Unlike the other cases, the receiver is a plain Context, and the result is a
                // List of QuestionGroup rather than Unit.
                Context c = (Context) receiver;
                // Each question builds its own NotificationContent objects, so this six-point
                // scale and the one below are separate lists with equal content rather than one
                // shared list.
                QuestionGroup awarenessQuestion = new QuestionGroup(SurveyQuestionType.USAGE_BREAKER_AWARENESS, null, c.getText(R.string.wi_survey_usage_breaker_awareness_title), null, null, CollectionsKt.listOf(new NotificationContent[]{new NotificationContent(SurveyResponseType.NOT_AT_ALL, c.getText(R.string.wi_survey_usage_breaker_option_not_at_all), 0, 12), new NotificationContent(SurveyResponseType.SLIGHTLY, c.getText(R.string.wi_survey_usage_breaker_option_slightly), 0, 12), new NotificationContent(SurveyResponseType.SOMEWHAT, c.getText(R.string.wi_survey_usage_breaker_option_somewhat), 0, 12), new NotificationContent(SurveyResponseType.MODERATELY, c.getText(R.string.wi_survey_usage_breaker_option_moderately), 0, 12), new NotificationContent(SurveyResponseType.VERY, c.getText(R.string.wi_survey_usage_breaker_option_very), 0, 12), new NotificationContent(SurveyResponseType.EXTREMELY, c.getText(R.string.wi_survey_usage_breaker_option_extremely), 0, 12)}), 954);
                QuestionGroup reduceUnwantedQuestion = new QuestionGroup(SurveyQuestionType.USAGE_BREAKER_REDUCE_UNWANTED, null, c.getText(R.string.wi_survey_usage_breaker_reduce_unwanted_phone_use_title), null, null, CollectionsKt.listOf(new NotificationContent[]{new NotificationContent(SurveyResponseType.NOT_AT_ALL, c.getText(R.string.wi_survey_usage_breaker_option_not_at_all), 0, 12), new NotificationContent(SurveyResponseType.SLIGHTLY, c.getText(R.string.wi_survey_usage_breaker_option_slightly), 0, 12), new NotificationContent(SurveyResponseType.SOMEWHAT, c.getText(R.string.wi_survey_usage_breaker_option_somewhat), 0, 12), new NotificationContent(SurveyResponseType.MODERATELY, c.getText(R.string.wi_survey_usage_breaker_option_moderately), 0, 12), new NotificationContent(SurveyResponseType.VERY, c.getText(R.string.wi_survey_usage_breaker_option_very), 0, 12), new NotificationContent(SurveyResponseType.EXTREMELY, c.getText(R.string.wi_survey_usage_breaker_option_extremely), 0, 12)}), 954);
                CharSequence phoneUsageAfterTitle = c.getText(R.string.wi_survey_usage_breaker_phone_usage_after_title);
                // A three-option answer set for how phone use felt afterwards, attached to the
                // question built next.
                List usageBreakerPhoneUsageAfterOptions = CollectionsKt.listOf(new NotificationContent[]{new NotificationContent(SurveyResponseType.MORE_MINDFUL, c.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_mindful), 0, 12), new NotificationContent(SurveyResponseType.NO_CHANGE, c.getText(R.string.wi_survey_usage_breaker_phone_usage_option_no_change), 0, 12), new NotificationContent(SurveyResponseType.MORE_FRUSTRATING, c.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_frustrating), 0, 12)});
                QuestionGroup phoneUsageAfterQuestion = new QuestionGroup(SurveyQuestionType.USAGE_BREAKER_PHONE_USAGE_AFTER, null, phoneUsageAfterTitle, null, null, usageBreakerPhoneUsageAfterOptions, 954);
                CharSequence continueTitle = c.getText(R.string.wi_survey_usage_breaker_continue_title);
                // Yes, maybe and no options, used only if the continue question survives the
                // enabled check.
                List usageBreakerContinueOptions = CollectionsKt.listOf(new NotificationContent[]{new NotificationContent(SurveyResponseType.YES, c.getText(R.string.survey_yes_no_question_option_yes), 0, 12), new NotificationContent(SurveyResponseType.MAYBE, c.getText(R.string.survey_yes_no_question_option_maybe), 0, 12), new NotificationContent(SurveyResponseType.NO, c.getText(R.string.survey_yes_no_question_option_no), 0, 12)});
                QuestionGroup continueQuestion = new QuestionGroup(SurveyQuestionType.USAGE_BREAKER_CONTINUE, null, continueTitle, null, null, usageBreakerContinueOptions, 954);
                // The "continue" question is only asked when enabled.
                QuestionGroup optionalContinueQuestion = enabled ? continueQuestion : null;
                CharSequence changeTitle = c.getText(R.string.wi_survey_usage_breaker_change_title);
                CharSequence changePrompt = c.getText(R.string.survey_multiselect_question_prompt);
                // The answer options for the improvements question, which is the only question
                // here built with a prompt string.
                List usageBreakerChangeOptions = CollectionsKt.listOf(new NotificationContent[]{new NotificationContent(SurveyResponseType.NEED_CLARITY, c.getText(R.string.wi_survey_usage_breaker_change_option_need_clarity), 0, 12), new NotificationContent(SurveyResponseType.WANT_FEEDBACK, c.getText(R.string.wi_survey_usage_breaker_change_option_want_feedback), 0, 12), new NotificationContent(SurveyResponseType.MORE_INTRUSIVE, c.getText(R.string.wi_survey_usage_breaker_change_option_more_intrusive), 0, 12), new NotificationContent(SurveyResponseType.LESS_INTRUSIVE, c.getText(R.string.wi_survey_usage_breaker_change_option_less_intrusive), 0, 12), new NotificationContent(SurveyResponseType.MORE_CONTROL, c.getText(R.string.wi_survey_usage_breaker_change_option_more_control), 0, 12)});
                // listOfNotNull drops the null continue question, so the list holds five questions
                // when enabled and four otherwise, in the order written here. The last question
                // passes 42 as its final argument where the others pass 954.
                return CollectionsKt.listOfNotNull(new QuestionGroup[] { awarenessQuestion, reduceUnwantedQuestion, phoneUsageAfterQuestion, optionalContinueQuestion, new QuestionGroup(SurveyQuestionType.USAGE_BREAKER_IMPROVEMENTS, null, changeTitle, null, changePrompt, usageBreakerChangeOptions, 42) });
            }
            default: {
                // Reached for step values outside 0 to 5, so it also catches any step value that
                // has no case of its own.
                DialogBuilder promptDialog = (DialogBuilder) receiver;
                Context c = promptDialog.context;
                // When enabled the title comes from weather_location_fixed; otherwise it comes
                // from weather_location.
                promptDialog.setTitle(c.getText(enabled ? R.string.weather_location_fixed : R.string.weather_location));
                // The tag labels this dialog as the weather-location one, apart from the other
                // DialogBuilder steps.
                promptDialog.tag = "WEATHER_LOCATION";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The fixed message always opens the text, whatever the flag.
                spannableStringBuilder.append(c.getText(R.string.weather_location_fixed_message));
                if (!enabled) {
                    // emphasize runs while the builder still holds only the fixed message, before
                    // the notice is appended after it.
                    TextSpans.emphasize(spannableStringBuilder);
                    spannableStringBuilder.append(c.getText(R.string.weather_location_notice));
                }
                // The message is set from the assembled text, so it has one part when enabled and
                // two when not.
                DialogUtils.setMessage(promptDialog, spannableStringBuilder, 6);
                // Okay is passed through setTitleAndOptions with null and false for the remaining
                // options.
                DialogUtils.setTitleAndOptions(promptDialog, c.getText(R.string.button_okay), null, false, false, null, 62);
                // The choose-manually label is the last call in this case and goes through
                // showPrimary instead of being added as an option.
                DialogUtils.showPrimary(promptDialog, c.getText(R.string.weather_location_fixed_choose_manually), null, 6);
                return unit;
            }
        }
    }
}
