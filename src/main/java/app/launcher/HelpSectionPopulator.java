/*
 * Turns a fixed section index into the content of one help dialog. invoke receives a
 * DialogBuilder, sets its title and icon, and appends messages, suggestion rows, suggestion cards,
 * dividers and button rows in the order they should appear. Every row is made through static
 * helpers on HelpDialogHelper and DialogUtils. The HelpDialogHelper held by the instance is passed
 * to addSuggestion and to the send-email continuation. The section index is set once at
 * construction and is only read inside invoke, so nothing is carried from one call to the next.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the content of one help dialog section, chosen by the section index passed to the
 * constructor; invoke expects a DialogBuilder and always returns Unit.INSTANCE.
 */
public final class HelpSectionPopulator implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 through 4 have their own cases, and every other
     * value, negative ones included, falls to the feature-request default.
     */
    public final int section;
    /**
     * Passed as the first argument of addSuggestion and into the LauncherActionContinuation built
     * for the contact-support section. addSuggestionCard and addActions are static calls that do
     * not receive it.
     */
    public final HelpDialogHelper dialogHelper;

    /**
     * No range check is made on the index, so an out-of-range value does not fail here and later
     * yields the feature-request section.
     */
    public HelpSectionPopulator(HelpDialogHelper helpDialogHelper, int i) {
        section = i;
        this.dialogHelper = helpDialogHelper;
    }

    // Fills the given dialog with the content of the selected help section.
    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2;
        // Each case casts obj to DialogBuilder itself, so an argument of another type fails with
        // ClassCastException inside whichever branch runs.
        switch (section) {
            // How-to section. It logs its analytics event before touching the builder, then shows
            // the header and turns off dismissal.
            case 0:
                DialogBuilder setupDialog = (DialogBuilder) obj;
                Analytics.Companion analyticsCompanion = Analytics.Companion;
                analyticsCompanion.logEvent("help_dialog_how_to");
                // headerVisible and dismissible are set only in sections 0, 1, 3 and the default.
                // Sections 2 and 4 leave whatever values the builder already had.
                setupDialog.headerVisible = true;
                setupDialog.dismissible = false;
                // The builder's own Context resolves every string resource in this branch, so the
                // text follows that context's configuration.
                Context context = setupDialog.context;
                setupDialog.setTitle(context.getText(R.string.help_dialog_section_how_to_title), null);
                setupDialog.iconRes = R.drawable.ic_ip_cat_books;
                setupDialog.hasIcon = true;
                CharSequence text = context.getText(R.string.help_dialog_how_to_move_clock_title);
                HelpDialogHelper helpDialogHelper = this.dialogHelper;
                // The arguments are the helper, the builder, a title, an optional description
                // (null here), an icon, a help link, an analytics tag and a trailing int. Every
                // suggestion in this section passes the same tag string.
                HelpDialogHelper.addSuggestion(helpDialogHelper, setupDialog, text, null, R.drawable.ic_ip_act_clock, "https://help.cascadehome.example/article/156-move-clock", "help_dialog_how_to_suggestion", 2);
                HelpDialogHelper.addSuggestion(helpDialogHelper, setupDialog, context.getText(R.string.help_dialog_how_to_customize_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.cascadehome.example/article/23-custom-clock", "help_dialog_how_to_suggestion", 2);
                // A card differs from a plain suggestion in carrying both a title and a
                // description, and it is added without the helper instance.
                HelpDialogHelper.addSuggestionCard(setupDialog, context.getText(R.string.help_dialog_how_to_localize_alphabet_title), context.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.cascadehome.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
                HelpDialogHelper.addSuggestion(helpDialogHelper, setupDialog, context.getText(R.string.help_dialog_how_to_uninstall_launcher_title), null, R.drawable.ic_ip_act_delete, "https://help.cascadehome.example/article/66-uninstall-cascade-home", "help_dialog_how_to_suggestion", 2);
                // The divider separates the suggestion rows from the closing fallback message and
                // the button that opens the help page.
                setupDialog.addDivider();
                DialogUtils.addMessage(setupDialog, context.getText(R.string.not_what_you_are_looking_for), true, 12);
                // The HelpLinkAction arguments differ per button: the second value is 6 here and
                // 7, 8, 9, 4 and 5 elsewhere in this method. The first value is 3 in every use.
                DialogUtils.addTextAndButtons(setupDialog, context.getText(R.string.button_open_help_page), new HelpLinkAction(3, 6, null), 2);
                return Unit.INSTANCE;
            // Pro section. It groups its rows under two plain-message headers, common issues and
            // information, and each group's rows share one tag.
            case 1:
                DialogBuilder setupDialog2 = (DialogBuilder) obj;
                Analytics.Companion analyticsCompanion2 = Analytics.Companion;
                analyticsCompanion2.logEvent("help_dialog_pro");
                setupDialog2.headerVisible = true;
                setupDialog2.dismissible = false;
                Context context2 = setupDialog2.context;
                setupDialog2.setTitle(context2.getText(R.string.help_dialog_section_pro_help_title), null);
                setupDialog2.iconRes = R.drawable.ic_ip_act_niagara_pro;
                setupDialog2.hasIcon = true;
                DialogUtils.addMessage(setupDialog2, context2.getText(R.string.common_issues), false, 14);
                HelpDialogHelper.addSuggestionCard(setupDialog2, context2.getText(R.string.help_dialog_pro_issues_lost_access_title), context2.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.cascadehome.example/article/29-lost-access-to-cascade-pro", "help_dialog_pro_common_issues_suggestion");
                HelpDialogHelper.addSuggestion(this.dialogHelper, setupDialog2, context2.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title), null, R.drawable.ic_ip_act_update, "https://help.cascadehome.example/article/10-purchase-help#I-want-to-upgrade-from-a-Cascade-Pro-subscription-to-Cascade-Pro-Lifet-Y4Y1N", "help_dialog_pro_common_issues_suggestion", 2);
                // The first row of each group passes its tag as a literal. str, and str2 below,
                // then hold that tag for the later rows of the same group.
                str = "help_dialog_pro_common_issues_suggestion";
                HelpDialogHelper.addSuggestion(this.dialogHelper, setupDialog2, context2.getText(R.string.help_dialog_pro_issues_refund_policy_title), null, R.drawable.ic_ip_cat_trading, "https://help.cascadehome.example/article/10-purchase-help#I-would-like-to-have-a-refund-for-Cascade-Pro-yM8Zd", str, 2);
                HelpDialogHelper.addSuggestion(this.dialogHelper, setupDialog2, context2.getText(R.string.help_dialog_pro_issues_manage_subscription_title), null, R.drawable.ic_ip_act_credit_card, "https://help.cascadehome.example/article/10-purchase-help#Manage-active-subscription-Zm58v", str, 2);
                DialogUtils.addMessage(setupDialog2, context2.getText(R.string.information), false, 14);
                str2 = "help_dialog_pro_information_suggestion";
                HelpDialogHelper.addSuggestionCard(setupDialog2, context2.getText(R.string.help_dialog_pro_information_all_features_title), context2.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_niagara_pro, "https://help.cascadehome.example/article/40-cascade-pro-features", "help_dialog_pro_information_suggestion");
                HelpDialogHelper.addSuggestionCard(setupDialog2, context2.getText(R.string.help_dialog_pro_information_switch_device_title), context2.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.cascadehome.example/article/138-restore-purchase", str2);
                HelpDialogHelper.addSuggestion(this.dialogHelper, setupDialog2, context2.getText(R.string.help_dialog_pro_information_price_title), null, R.drawable.ic_ip_cat_banking, "https://help.cascadehome.example/article/104-price-of-cascade-pro", str2, 2);
                setupDialog2.addDivider();
                DialogUtils.addMessage(setupDialog2, context2.getText(R.string.not_what_you_are_looking_for), true, 12);
                DialogUtils.addTextAndButtons(setupDialog2, context2.getText(R.string.button_open_help_page), new HelpLinkAction(3, 7, null), 2);
                return Unit.INSTANCE;
            // Community section. It skips analytics and the header and dismissible settings, and
            // hands its buttons to addActions with true. The contact-support section calls the
            // same helper with false.
            case 2:
                DialogBuilder setupDialog3 = (DialogBuilder) obj;
                Context context3 = setupDialog3.context;
                setupDialog3.setTitle(context3.getText(R.string.help_dialog_section_community_title), null);
                setupDialog3.iconRes = R.drawable.ic_ip_act_volunteer_activism;
                setupDialog3.hasIcon = true;
                DialogUtils.addMessage(setupDialog3, context3.getText(R.string.help_dialog_section_community_dialog_description), false, 14);
                HelpDialogHelper.addActions(setupDialog3, true);
                return Unit.INSTANCE;
            // Bug-report section. It logs its own event and lists one issue-tracker suggestion,
            // then three commonly reported bugs as cards.
            case 3:
                DialogBuilder setupDialog4 = (DialogBuilder) obj;
                Analytics.Companion analyticsCompanion3 = Analytics.Companion;
                analyticsCompanion3.logEvent("help_dialog_report_bug");
                setupDialog4.headerVisible = true;
                setupDialog4.dismissible = false;
                Context context4 = setupDialog4.context;
                setupDialog4.setTitle(context4.getText(R.string.help_dialog_section_bug_reports_title), null);
                setupDialog4.iconRes = R.drawable.ic_ip_act_bug;
                setupDialog4.hasIcon = true;
                DialogUtils.addMessage(setupDialog4, context4.getText(R.string.help_android_issues_header), false, 14);
                // This is the only suggestion here with a non-null description and a null
                // analytics tag. It passes 16 as the last int where the other suggestions pass 2.
                HelpDialogHelper.addSuggestion(this.dialogHelper, setupDialog4, context4.getText(R.string.help_android_issues_upvote_issues_title), context4.getText(R.string.help_android_issues_upvote_issues_description), R.drawable.ic_ip_app_com_google_android_apps_betterbug, "https://help.cascadehome.example/article/174-bug-reports-on-androids-issue-tracker", null, 16);
                DialogUtils.addMessage(setupDialog4, context4.getText(R.string.commonly_reported), false, 14);
                HelpDialogHelper.addSuggestionCard(setupDialog4, context4.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_title), context4.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.cascadehome.example/article/163-commonly-reported-bugs#-Cascade-freezingunresponsive--Tap-in-favorites-opens-app-above-iMekv", "help_dialog_report_bug_suggestion");
                HelpDialogHelper.addSuggestionCard(setupDialog4, context4.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), context4.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.cascadehome.example/article/163-commonly-reported-bugs#-Most-recent-app-is-transparent-in-recent-apps-screenoverview-lXjnN", "help_dialog_report_bug_suggestion");
                HelpDialogHelper.addSuggestionCard(setupDialog4, context4.getText(R.string.help_dialog_bug_reports_navigation_issues_title), context4.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.cascadehome.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", "help_dialog_report_bug_suggestion");
                // The section ends with two button rows and no divider or fallback message, unlike
                // sections 0 and 1.
                DialogUtils.addTextAndButtons(setupDialog4, context4.getText(R.string.button_all_reported_bugs), new HelpLinkAction(3, 8, null), 2);
                DialogUtils.addTextAndButtons(setupDialog4, context4.getText(R.string.button_report_bug), new HelpLinkAction(3, 9, null), 2);
                return Unit.INSTANCE;
            // Contact-support section. Like the community section, it logs no event and leaves
            // header visibility and dismissal untouched.
            case 4:
                DialogBuilder setupDialog5 = (DialogBuilder) obj;
                Context context5 = setupDialog5.context;
                setupDialog5.setTitle(context5.getText(R.string.help_dialog_contact_support_title), null);
                setupDialog5.iconRes = R.drawable.ic_ip_act_mail;
                setupDialog5.hasIcon = true;
                // A description line and a message come first, then the addActions rows, all
                // placed before the divider.
                DialogUtils.addDescription(setupDialog5, context5.getText(R.string.help_dialog_contact_support_dialog_asked_community_header));
                DialogUtils.addMessage(setupDialog5, context5.getText(R.string.help_dialog_contact_support_dialog_asked_community_description), false, 14);
                HelpDialogHelper.addActions(setupDialog5, false);
                setupDialog5.addDivider();
                DialogUtils.addMessage(setupDialog5, context5.getText(R.string.help_dialog_contact_support_dialog_direct_description), true, 12);
                // The send-email button runs a LauncherActionContinuation built from the helper
                // instance, null and 7. Every other button row added in this method uses a
                // HelpLinkAction instead.
                DialogUtils.addTextAndButtons(setupDialog5, context5.getText(R.string.help_dialog_contact_support_dialog_send_email_action), new LauncherActionContinuation(this.dialogHelper, null, 7), 2);
                return Unit.INSTANCE;
            // Any section value other than 0 to 4 lands here and produces the feature-request
            // content with its own analytics event.
            default:
                DialogBuilder setupDialog6 = (DialogBuilder) obj;
                Analytics.Companion analyticsCompanion4 = Analytics.Companion;
                analyticsCompanion4.logEvent("help_dialog_request_feature");
                setupDialog6.headerVisible = true;
                setupDialog6.dismissible = false;
                Context context6 = setupDialog6.context;
                setupDialog6.setTitle(context6.getText(R.string.help_dialog_section_feature_requests_title), null);
                setupDialog6.iconRes = R.drawable.ic_ip_act_light_bulb;
                setupDialog6.hasIcon = true;
                DialogUtils.addMessage(setupDialog6, context6.getText(R.string.commonly_requested), false, 14);
                HelpDialogHelper.addSuggestionCard(setupDialog6, context6.getText(R.string.help_dialog_feature_request_work_profiles_title), context6.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.cascadehome.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
                HelpDialogHelper.addSuggestionCard(setupDialog6, context6.getText(R.string.help_dialog_feature_request_widgets_title), context6.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.cascadehome.example/article/160-widgets", "help_dialog_request_feature_suggestion");
                HelpDialogHelper.addSuggestionCard(setupDialog6, context6.getText(R.string.help_dialog_feature_request_folder_improvements_title), context6.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.cascadehome.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
                HelpDialogHelper.addSuggestionCard(setupDialog6, context6.getText(R.string.help_dialog_feature_request_visual_customizations_title), context6.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.cascadehome.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
                // Two button rows close the section: the first lists all feature requests and the
                // second submits a new one. Each gets its own HelpLinkAction code.
                DialogUtils.addTextAndButtons(setupDialog6, context6.getText(R.string.button_all_feature_requests), new HelpLinkAction(3, 4, null), 2);
                DialogUtils.addTextAndButtons(setupDialog6, context6.getText(R.string.button_request_feature), new HelpLinkAction(3, 5, null), 2);
                return Unit.INSTANCE;
        }
    }
}
