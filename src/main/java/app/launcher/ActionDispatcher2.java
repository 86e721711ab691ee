/*
 * Builds or runs a UI action chosen by an integer opcode when invoked as a Kotlin Function1 on a
 * receiver. Opcodes 1, 3 and 4 fill a DialogBuilder receiver: an icon assistant feature list with
 * a restore switch footer, an invite-a-friend dialog with reward details, terms and a help link,
 * and an outdated-update prompt. Opcode 8 passes a dialog's context and a string to
 * ByteArrayFormatter. The two stored objects are cast per opcode inside invoke, and any throwable
 * raised there is rethrown unchanged.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ActionDispatcher2 implements Function1 {
    /**
     * Picks the switch branch in invoke; any value other than 1, 3, 4 or 8 ends in
     * IllegalArgumentException.
     */
    public final int opcode;
    /**
     * Holds a PurchaseScope for opcode 1, an InviteAcceptPresenter for 3, a Function2 cancel
     * handler for 4 and a DialogBuilder for 8.
     */
    public final Object primary;
    /**
     * Holds a ScreenNavigator for opcode 1, a ProPlan (may be null) for 3, a ScreenHost for 4 and
     * a String for 8.
     */
    public final Object secondary;

    /**
     * Does no type checks, so a mismatch with the opcode shows up only as a ClassCastException
     * when invoke runs.
     */
    public ActionDispatcher2(int opcode, Object primary, Object secondary) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Runs the action selected by opcode against the given receiver.
    @Override
    public final Object invoke(Object receiver) {
        // The catch below rethrows whatever escapes here unchanged, including cast failures and
        // the unknown-opcode exception.
        try {
            int opcode = this.opcode;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object obj = secondary;
            Object self = primary;
            switch (opcode) {
                // Icon assistant dialog: three fixed feature rows with indices 0 to 2, then a
                // switch footer.
                case 1: {
                    PurchaseScope purchase = (PurchaseScope) self;
                    ScreenNavigator navigator = (ScreenNavigator) obj;
                    DialogBuilder builder = (DialogBuilder) receiver;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.icon_assistant), null);
                    DialogUtils.addMessage(builder, context.getText(R.string.icon_assistant_feature_list_title), false,
                            14);
                    builder.wideLayout = true;
                    PurchaseAction settings = purchase.settings;
                    // With autocorrect on, the first row shows the bare title; otherwise the title
                    // and the disabled label are joined by the middot string.
                    boolean autocorrectEnabled = ((PurchaseAction) settings).isAutocorrectEnabled();
                    DialogUtils.addNegativeItem(builder, 0,
                            autocorrectEnabled
                            ? context.getText(R.string.icon_assistant_feature_autocorrect_title)
                            : ErrorLogger.joinStrings(builder.context, R.string.concatenation_middot,
                            R.string.icon_assistant_feature_autocorrect_title, R.string.state_disabled, null, null,
                            24), context.getText(R.string.icon_assistant_feature_auto_apply_summary),
                            builder.getDrawable(R.drawable.ic_ip_act_magic), null, false, 880);
                    DialogUtils.addNegativeItem(builder, 1,
                            context.getText(R.string.icon_assistant_feature_auto_restore_title),
                            context.getText(R.string.icon_assistant_feature_auto_restore_summary),
                            builder.getDrawable(R.drawable.ic_ip_act_recently_installed), null, false, 880);
                    DialogUtils.addNegativeItem(builder, 2,
                            context.getText(R.string.icon_assistant_feature_suggestions_title),
                            context.getText(R.string.icon_assistant_feature_suggestions_summary),
                            builder.getDrawable(R.drawable.ic_ip_act_flash), null, false, 880);
                    // Seeds the footer switch from restoreEnabled; the toggle action gets the
                    // purchase scope and the navigate action also gets the navigator.
                    boolean restoreEnabled = ((PurchaseAction) settings).restoreEnabled;
                    builder.setSwitchFooter(purchase.footerTitle, purchase.footerSummary, restoreEnabled,
                            new AssistantToggleAction(purchase, null, 0),
                            new AssistantNavigateAction(purchase, navigator, null, 1));
                    return unit;
                }
                // Invite dialog: share row, invitee reward row, inviter reward row chosen by plan
                // tier, terms notice, help link and an invite button.
                case 3: {
                    InviteAcceptPresenter presenter = (InviteAcceptPresenter) self;
                    RemoteConfigStore remoteConfig = presenter.remoteConfig;
                    ProPlan reward = (ProPlan) obj;
                    DialogBuilder builder = (DialogBuilder) receiver;
                    builder.headerVisible = true;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.invite_a_friend), null);
                    DialogUtils.addNegativeItem(builder, 0,
                            context.getText(R.string.invite_dialog_share_launcher_title),
                            context.getText(R.string.invite_dialog_share_launcher_description),
                            builder.getDrawable(R.drawable.ic_ip_act_share), null, false, 880);
                    String rewardText = presenter.inviteRewardText();
                    DialogUtils.addNegativeItem(builder, 1,
                            context.getText(R.string.invite_dialog_invitee_reward_title),
                            context.getString(R.string.invite_dialog_invitee_reward_description, rewardText),
                            builder.getDrawable(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
                    // A null plan becomes tier -1, which falls through to the no-pro wording
                    // below.
                    int tier;
                    if (reward == null) {
                        tier = -1;
                    } else {
                        tier = InviteTierSwitchMap.VALUES[reward.ordinal()];
                    }
                    String inviterReward;
                    // Tier 1 picks the lifetime text, tier 2 the active-subscription text with a
                    // trial length, and any other tier the no-pro text with the reward string.
                    if (tier != 1) {
                        if (tier != 2) {
                            inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_no_pro,
                                    rewardText);
                        } else {
                            Integer trialDays = remoteConfig.getInt("invite_reward_trial_days");
                            // A missing remote value falls back to 50 days, so formatDuration then
                            // gets 50.
                            int days = trialDays != null ? trialDays.intValue() : 50;
                            inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_active_subscription,
                                    DelayUtil.formatDuration(presenter.context, days));
                        }
                    } else {
                        inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_lifetime_subscription);
                    }
                    DialogUtils.addNegativeItem(builder, 2,
                            context.getText(R.string.invite_dialog_inviter_reward_title), inviterReward,
                            builder.getDrawable(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    String terms = context.getString(R.string.invite_terms);
                    LinkClickSpan termsSpan = new LinkClickSpan(new HelpLinkFunction(builder, 0));
                    String notice = context.getString(R.string.invite_dialog_tos_notice, terms);
                    // Finds where the terms word sits inside the full notice so only that word
                    // becomes clickable.
                    int termsStart = LaunchDefaults.indexOf$default(notice, terms, 0, false, 6, null);
                    SpannableStringBuilder description = new SpannableStringBuilder(notice);
                    // The span covers termsStart up to termsStart plus the terms length; 17 is
                    // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    description.setSpan(termsSpan, termsStart, terms.length() + termsStart, 17);
                    // Only an explicit false hides the notice; a null (unset) config value still
                    // shows it.
                    if (!Intrinsics.areEqual(remoteConfig.getBoolean("show_invite_program_terms"), Boolean.FALSE)) {
                        DialogUtils.addMessage(builder, description, true, 8);
                    }
                    SpannableStringBuilder option = new SpannableStringBuilder();
                    option.append(context.getString(R.string.pro_faq_more_questions_question));
                    option.append(" ");
                    Drawable launchIcon = context.getDrawable(R.drawable.ic_unthemed_launch);
                    CenteredImageSpan iconSpan = new CenteredImageSpan(launchIcon, 1.2F, true);
                    // iconStart is the index where the placeholder character will be appended.
                    int iconStart = option.length();
                    CharSequence learnMore = context.getText(R.string.button_learn_more);
                    // The "?" placeholder is covered by the icon span below.
                    option.append("?").append('\u202f').append(learnMore);
                    // Skips the placeholder and the narrow no-break space: if the text before is
                    // 11 characters long, the "?" sits at 11, the space at 12 and the link starts
                    // at 13.
                    int linkStart = iconStart + 2;
                    option.setSpan(new LinkClickSpan(new OpenUrlAction(8, context,
                            "https://help.app.example/article/168-invite-friends-earn-rewards")), linkStart,
                            learnMore.length() + linkStart, 17);
                    // Covers exactly one character, the placeholder, so the icon takes its place.
                    option.setSpan(iconSpan, iconStart, iconStart + 1, 17);
                    DialogUtils.addMessage(builder, option, true, 8);
                    // The invite button continues with the presenter; the cancel button is added
                    // after it.
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_invite),
                            new LauncherActionContinuation(presenter, null, 8), 2);
                    DialogUtils.addCancelButton(builder);
                    return unit;
                }
                // Outdated-app prompt whose message joins the description and the note with a
                // space.
                case 4: {
                    Function2 onCancel = (Function2) self;
                    ScreenHost host = (ScreenHost) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.update_prompt_outdated_title));
                    DialogUtils.setMessage(dialog,
                            ErrorLogger.joinStrings(dialog.context, R.string.concatenation_space,
                            R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null,
                            null, 24), 6);
                    // The positive option runs a continuation bound to the screen host.
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.update_prompt_positive), null,
                            false, false, new LauncherActionContinuation(host, null, 9), 30);
                    // Clears any dismiss handler so that only the Function2 from the primary field
                    // reacts, through the cancel path.
                    dialog.setOnDismiss(null);
                    dialog.setOnCancel(onCancel);
                    return unit;
                }
                // Casts the receiver to View, then formats the text with the dialog's context.
                case 8: {
                    DialogBuilder dialog = (DialogBuilder) self;
                    String text = (String) obj;
                    View view = (View) receiver;
                    ByteArrayFormatter.formatText(dialog.context, text);
                    return unit;
                }
                default: {
                    // Callers build only the opcodes above; the others stand in ActionDispatcher2Orphans.
                    throw new IllegalArgumentException("No case " + opcode);
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; the throw keyword only lets Java see that this
            // branch ends.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, leaves
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
