/*
 * Performs one of four dialog or click actions on an owner, with an integer mode choosing which.
 * Modes 0 and 3 fill in a passed dialog builder, letting the owner configure its middle part. Mode
 * 1 builds and shows an explanation dialog whose message ends in a link. Clicking that link runs a
 * mode 2 instance, which attaches a mode 3 instance to the owner's host. The chain therefore
 * passes from the shown dialog through the link to a second dialog builder.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopUpActions implements Function1  {
    // Selects which dialog setup or click action this instance performs
    public final int mode;
    /**
     * Shared by every instance in the chain, so each new mode sees the same host and
     * configuration.
     */
    public final FirstValue owner;

    public PopUpActions(FirstValue owner, int mode)  {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * The argument's type depends on mode: a DialogBuilder for 0, 1 and 3, and the clicked View
     * for 2.
     */
    @Override
    public final Object invoke(final Object p1)  {
        switch (mode) {
            case 0: {
                final DialogBuilder createPrimaryActionDialog = (DialogBuilder) p1;
                createPrimaryActionDialog.cancelable = (true);
                final Context context = createPrimaryActionDialog.context;
                createPrimaryActionDialog.setTitle(context.getText(R.string.pro_feature_discovered), null);
                // Runs after the title and before the cancel button, so the owner's content lands
                // between them.
                this.owner.configure(createPrimaryActionDialog);
                createPrimaryActionDialog.setNegativeButton(context.getText(R.string.button_cancel), null);
                return Unit.INSTANCE;
            }
            case 1: {
                final DialogBuilder spec = (DialogBuilder) p1;
                final Context context = spec.context;
                spec.setTitle(context.getText(R.string.pop_up_explanation_title));
                spec.setContent(R.layout.dialog_content_animation, new ContentOptions(true, true, new FrameRateModeCallback(5), R.raw.pop_up_animation));
                final SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(context.getString(R.string.pop_up_explanation_message));
                message.append(' ');
                // The link's click handler is a new instance in mode 2, bound to this same owner.
                final Function1 showBenefits = new PopUpActions(this.owner, 2);
                message.append(context.getText(R.string.pop_up_button_button_show_pro_benefits), new LinkClickSpan(showBenefits), 0);

                DialogUtils.setMessage(spec, message, 4);
                DialogUtils.setTitleAndOptions(spec, context.getText(R.string.pop_up_folder_create), null, false, false, null, 62);
                // Of the four modes, only this one shows the dialog itself; the others only
                // configure the builder they receive.
                spec.show(null);
                return Unit.INSTANCE;
            }
            case 2: {
                final View it = (View) p1;
                ((AppCompatHost) this.owner.host).attach(new PopUpActions(this.owner, 3));
                return Unit.INSTANCE;
            }
            // Handles mode 3 and any other value not matched above.
            default: {
                DialogBuilder dialog = (DialogBuilder) p1;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.pop_up_explanation_title), null);
                this.owner.configure(dialog);
                DialogUtils.addTextAndButtons(dialog, context.getText(R.string.button_learn_more), new HelpLinkAction(3,3, null), 2);
                dialog.setNegativeButton(context.getText(R.string.button_cancel), null);
                return Unit.INSTANCE;
            }
        }

    }
}
