/*
 * Implements a one-argument function whose behaviour is picked by the kind field, with index and
 * payload as its inputs. Kinds 0, 1 and 3 fill in the DialogBuilder passed as the receiver
 * (missing icons, invite program and enable-setting dialogs). Kind 2 opens the pro screen from a
 * View, and every other kind runs a wallpaper id mapping query on the SQLiteConnection receiver.
 * Dialog kinds return Unit, while the query returns the matching entity or null. Any throwable,
 * checked or not, leaves invoke unchanged through rethrow.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; the first constructor fixes it at 3, and the others take it
     * from the caller.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the icon count (0), the negative button choice 1 or 2 (1), an
     * argument passed on to openProScreen (2), a string resource id for the title (3), or the
     * Android wallpaper id (any other kind).
     */
    public final int index;
    /**
     * Cast per kind to MissingIconsState, InviteState, ProPresenter, the continuation, or the
     * device id string.
     */
    public final Object payload;

    /**
     * The cast requires the continuation to be a SuspendLambda, or construction throws
     * ClassCastException; invoke later hands it back as the Function3 run by the OK button.
     */
    public ActionDispatcher(int index, Function3 continuation) {
        this.kind = 3;
        this.index = index;
        this.payload = (SuspendLambda) continuation;
    }

    @Override
    public final Object invoke(Object receiver) {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            // Stays null unless the query finds a row, so the lookup yields null for an unknown
            // mapping.
            WallpaperIdMappingEntity result = null;
            Object data = this.payload;
            int idx = this.index;
            // kind 0 to 4 fill in a dialog; any other kind looks up a wallpaper id mapping
            // (kind 4, the background colour mode dialog, stands in BackgroundModeDialog)
            switch (kind) {
                case 0:
                    {
                        MissingIconsState state = (MissingIconsState) data;
                        DialogBuilder builder = (DialogBuilder) receiver;
                        Context context = builder.context;
                        // idx serves both as the quantity that picks the plural form and as the
                        // number formatted into the title.
                        builder.setTitle(context.getResources().getQuantityString(R.plurals.missing_icons_title, idx, Integer.valueOf(idx)), null);
                        DialogUtils.addMessage(builder, context.getString(R.string.missing_icons_message, ((IconPackRepository) state.iconPackManager).getSelectedIconPackLabel()), false, 14);
                        boolean iconAssistantEnabled = ((IconSettings) state.settings).iconAssistantEnabled;
                        CharSequence text = context.getText(R.string.missing_icons_button_manual);
                        Drawable qn = builder.getDrawable(R.drawable.ic_ip_act_edit);
                        DialogUtils.addCheckboxItem(builder, DialogButtonType.REPLACE_MANUALLY, text, null, qn, null, null, false, false, null, null, 1012);
                        // The assistant option is offered only while the assistant is off, so the
                        // dialog shows three choices or two.
                        if (!iconAssistantEnabled) {
                            CharSequence text1 = context.getText(R.string.missing_icons_button_automatic_v2);
                            CharSequence text2 = context.getText(R.string.reset_individual_icons_button_enable_icon_assistant);
                            Drawable qn1 = builder.getDrawable(R.drawable.ic_ip_act_pen_tool);
                            DialogUtils.addCheckboxItem(builder, DialogButtonType.ENABLE_ICON_ASSISTANT, text1, text2, qn1, null, null, false, false, null, null, 1008);
                        }
                        CharSequence text1 = context.getText(R.string.missing_icons_button_do_not_replace);
                        Drawable qn1 = builder.getDrawable(R.drawable.ic_ip_act_clear);
                        DialogUtils.addCheckboxItem(builder, DialogButtonType.USE_DEFAULT_ICONS, text1, null, qn1, null, null, false, false, null, null, 1012);
                        return unit;
                    }
                case 1:
                    {
                        InviteState inviteState = (InviteState) data;
                        DialogBuilder builder = (DialogBuilder) receiver;
                        builder.termsShown = true;
                        Context context2 = builder.context;
                        builder.setTitle(context2.getText(R.string.invite_experiment_invite_a_friend), null);
                        DialogUtils.addNegativeItem(builder, 0, context2.getText(R.string.invite_dialog_share_launcher_title), context2.getText(R.string.invite_experiment_dialog_share_launcher_description), builder.getDrawable(R.drawable.ic_ip_act_share), null, false, 880);
                        DialogUtils.addNegativeItem(builder, 1, context2.getText(R.string.invite_experiment_dialog_invitee_reward_title), context2.getString(R.string.invite_experiment_dialog_inviter_reward_description), builder.getDrawable(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
                        String string = context2.getString(R.string.invite_terms);
                        LinkClickSpan termsClickAction = new LinkClickSpan(new TermsClickAction(builder, 1));
                        String string2 = context2.getString(R.string.invite_dialog_tos_notice, string);
                        // Finds the terms text inside the formatted notice so the click span
                        // covers exactly it; the notice must contain that text, since an index of
                        // -1 would make setSpan throw.
                        int i2 = LaunchDefaults.indexOf$default(string2, string, 0, false, 6, null);
                        SpannableStringBuilder builder2 = new SpannableStringBuilder(string2);
                        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                        builder2.setSpan(termsClickAction, i2, string.length() + i2, 17);
                        // The notice is hidden only when the preference is exactly Boolean.FALSE;
                        // a missing value (null) still shows it.
                        if (!Intrinsics.areEqual(inviteState.preferences.get("show_invite_program_terms"), Boolean.FALSE)) {
                            DialogUtils.addMessage(builder, builder2, true, 8);
                        }
                        SpannableStringBuilder builder3 = new SpannableStringBuilder();
                        builder3.append(context2.getString(R.string.pro_faq_more_questions_question));
                        builder3.append(" ");
                        Drawable drawable = context2.getDrawable(R.drawable.ic_unthemed_launch);
                        CenteredImageSpan iconSpan = new CenteredImageSpan(drawable, 1.2f, true);
                        // i3 marks the "?" placeholder that the icon span draws over, and a narrow
                        // no-break space follows, so the link text starts at i3 + 2. For example,
                        // with 20 characters before it and a 10-character label, the icon spans 20
                        // to 21 and the link spans 22 to 32.
                        int i3 = builder3.length();
                        CharSequence text3 = context2.getText(R.string.button_learn_more);
                        builder3.append("?").append('\u202f').append(text3);
                        int i4 = i3 + 2;
                        int endIndex = text3.length() + i4;
                        DispatchFunction disp2 = new DispatchFunction(8, context2, "https://help.app.example/article/168-invite-friends-earn-rewards");
                        builder3.setSpan(new LinkClickSpan(disp2), i4, endIndex, 17);
                        builder3.setSpan(iconSpan, i3, i3 + 1, 17);
                        DialogUtils.addMessage(builder, builder3, true, 8);
                        DialogUtils.addTextAndButtons(builder, context2.getText(R.string.button_invite), new LauncherActionContinuation(inviteState, null, 12), 2);
                        // idx 1 gives a "maybe later" button and 2 gives "cancel"; any other value
                        // throws a NullPointerException from throw null.
                        int res;
                        if (idx != 1) {
                            if (idx != 2) {
                                throw null;
                            }
                            res = R.string.button_cancel;
                        } else {
                            res = R.string.button_maybe_later;
                        }
                        builder.setNegativeButton(context2.getText(res), null);
                        return unit;
                    }
                // The receiver is a View here, and the index is forwarded unchanged.
                case 2:
                    ((ProPresenter) data).openProScreen((View) receiver, idx);
                    return unit;
                case 3:
                    {
                        SuspendLambda continuation = (SuspendLambda) data;
                        DialogBuilder t = (DialogBuilder) receiver;
                        Context context3 = t.context;
                        // idx is used as a string resource id, so it must name an existing string
                        // or getText throws.
                        CharSequence title = context3.getText(idx);
                        t.setTitle(title);
                        t.setContent(R.layout.dialog_content_enable_setting, new ContentFactory(29));
                        DialogUtils.setTitleAndOptions(t, context3.getText(R.string.button_okay), null, false, false, (Function3) continuation, 30);
                        t.setOnDismiss(null);
                        return unit;
                    }
                default:
                    {
                        String deviceId = (String) data;
                        // Selects all columns, so column positions are looked up by name below
                        // instead of assumed.
                        SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("\n        SELECT * FROM wallpaper_id_mappings\n        WHERE android_wallpaper_id = ?\n            AND device_id = ?\n        ");
                        // Widened to long for bindLong; parameter indices are 1-based and match
                        // the two placeholders in order.
                        long androidWallpaperId = idx;
                        try {
                            stmt.bindLong(1, androidWallpaperId);
                            stmt.bindText(2, deviceId);
                            int i14 = SQLiteStatementUtil.getColumnIndex(stmt, "android_wallpaper_id");
                            int i15 = SQLiteStatementUtil.getColumnIndex(stmt, "device_id");
                            int i16 = SQLiteStatementUtil.getColumnIndex(stmt, "wallpaper_id");
                            // Only the first row is read; when none matches, result stays null.
                            if (stmt.step()) {
                                int i17 = (int) stmt.getLong(i14);
                                String string2 = stmt.getText(i15);
                                String string3 = stmt.getText(i16);
                                result = new WallpaperIdMappingEntity(string2, i17, string3);
                            }
                        } finally {
                            // Runs even when binding or stepping throws, so the statement is
                            // always closed.
                            stmt.close();
                        }
                        return result;
                    }
            }
        } catch (Throwable undeclared) {
            // rethrow throws the original throwable without wrapping it, so checked exceptions
            // escape invoke, which declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * This and the next constructor set the same fields and differ only in argument order.
     */
    public ActionDispatcher(int index, Object payload, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
    }

    public ActionDispatcher(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    /**
     * The cast to T is unchecked and erased, so the original object is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
