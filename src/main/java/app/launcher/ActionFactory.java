package app.launcher;

import android.content.Context;

/**
 * Makes the rows of an item's long-press menu: the title and the line under it each come from a
 * string resource or are given as text. Rows with a line under the title use the two-line tile,
 * the others the plain one.
 */
public final class ActionFactory {
    public final Context context;

    public ActionFactory(Context context) {
        this.context = context;
    }

    public static OptionItem create(ActionFactory factory, OptionType option, int iconRes, int titleRes,
            CharSequence titleText, int summaryRes, CharSequence summaryText, int mask) {
        Context context = factory.context;
        CharSequence title = titleText != null ? titleText : titleRes != 0 ? context.getText(titleRes) : null;
        CharSequence summary = summaryText != null ? summaryText : summaryRes != 0 ? context.getText(summaryRes) : null;
        return new OptionItem(option, IdGenerator.counter.getAndIncrement(), iconRes, title, summary,
                summary != null ? 4 : 2);
    }
}
