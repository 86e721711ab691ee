package app.launcher;

/**
 * A block of text inside a dialog sheet, with optional start and end padding.
 */
public final class MessageItem extends BaseDialogItem {
    public final int kind;

    public MessageItem(CharSequence text, boolean startPadding, boolean endPadding, int index, int layoutResId, int kind) {
        super(text, false, startPadding, endPadding, index, layoutResId);
        this.kind = kind;
    }
}
