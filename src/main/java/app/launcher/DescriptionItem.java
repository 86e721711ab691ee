package app.launcher;

/**
 * A small description line inside a dialog sheet.
 */
public final class DescriptionItem extends BaseDialogItem {
    public final CharSequence link;

    public DescriptionItem(CharSequence message, CharSequence link, int index) {
        super(message, false, true, true, index, 0);
        this.link = link;
    }
}
