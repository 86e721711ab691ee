/*
 * Fills the dialog builder it is invoked with: a joined title, a large cover image, a description
 * with a help link, a vote button and a dismiss button. It returns Unit, as a Kotlin function
 * must.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Anycons voting notice's dialog (was ActionTask kind 15): cover image, what the voting is,
 * a vote button and a dismiss button.
 */
public final class VotingNoticeDialog implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
        // The title joins the voting title and the now-live string with the middot separator
        // resource.
        dialogBuilder5.setTitle(ErrorLogger.joinStrings(dialogBuilder5.context, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null, null, 24));
        dialogBuilder5.setContent(R.layout.dialog_content_large_image, new ImageSpec(R.drawable.anycons_voting_cover, 1));
        Context context3 = dialogBuilder5.context;
        dialogBuilder5.setDescription(context3.getText(R.string.voting_tip_description), "https://help.app.example/article/154-anycons-voting");
        // The vote and dismiss labels are both passed with a null action, so neither button gets a
        // click handler here.
        DialogUtils.setTitleAndOptions(dialogBuilder5, context3.getText(R.string.button_vote), null, false, false, null, 62);
        DialogUtils.showPrimary(dialogBuilder5, context3.getText(R.string.button_dismiss), null, 6);
        return Unit.INSTANCE;
    }
}
