package app.launcher;

import android.content.Context;

import common.DialogUtils;

/**
 * Texts of a dialog read from resources: each sets one part of the dialog and hands back the next
 * text for the caller to place (the message after the title, a button label after the message).
 */
public final class DialogTexts {
    private DialogTexts() {
    }

    /** Sets the dialog's title from titleRes and returns the text of textRes. */
    public static CharSequence setTitleAndGetText(Context context, int titleRes, DialogBuilder dialog, int textRes) {
        dialog.setTitle(context.getText(titleRes));
        return context.getText(textRes);
    }

    public static CharSequence setTextCheck(Context context, int titleRes, DialogBuilder dialog, int textRes) {
        return setTitleAndGetText(context, titleRes, dialog, textRes);
    }

    public static CharSequence titledMessage(Context context, int titleRes, DialogBuilder dialog, int textRes) {
        return setTitleAndGetText(context, titleRes, dialog, textRes);
    }

    /** Sets the dialog's message from messageRes (mask as for DialogUtils.setMessage) and returns the text of textRes. */
    public static CharSequence setMessageAndGetText(Context context, int messageRes, DialogBuilder dialog, int mask, int textRes) {
        DialogUtils.setMessage(dialog, context.getText(messageRes), mask);
        return context.getText(textRes);
    }

    public static CharSequence setTextAndGet(Context context, int messageRes, DialogBuilder dialog, int mask, int textRes) {
        return setMessageAndGetText(context, messageRes, dialog, mask, textRes);
    }
}
