package app.launcher;

import android.view.View;
import android.widget.TextView;

/**
 * A tap on one of a notification's offered replies (kind 1): the chip's text is sent as the
 * reply.
 */
public final class ReplyPromptClickListener implements View.OnClickListener {
    public final DeviceStateProvider deviceStateProvider;
    public final ReplyPrompt replyPrompt;
    public final TextView chip;
    public final int kind;

    public ReplyPromptClickListener(DeviceStateProvider deviceStateProvider, ReplyPrompt replyPrompt, TextView chip, int kind) {
        this.deviceStateProvider = deviceStateProvider;
        this.replyPrompt = replyPrompt;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.replyPrompt.send(view.getContext(), this.chip.getText());
    }
}
