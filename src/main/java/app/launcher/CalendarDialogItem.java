package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * A button row of the agenda (create event, show appointments, a pro promotion, more): its icon,
 * its text, an optional second line (the promotion's offer), the layout it is drawn with (0: the
 * plain button) and what a tap on it runs (given the view). It is listed at its marker's time;
 * order ranks rows listed at the same time. The last argument is the mask of the arguments the
 * caller left at their defaults.
 */
public final class CalendarDialogItem extends ListItem2 {
    public final int iconRes;
    public final CharSequence text;
    public final CharSequence subtext;
    public final int order;
    public final int layoutRes;
    public final Function1 action;

    public CalendarDialogItem(Context context, TimeMarker time, int iconRes, int textRes, CharSequence subtext, int order, int layoutRes, Function1 action, int defaults) {
        super(time.millis, 1);
        this.iconRes = iconRes;
        this.text = context.getText(textRes);
        this.subtext = subtext;
        this.order = order;
        this.layoutRes = layoutRes != 0 ? layoutRes : R.layout.calendar_tile_button;
        this.action = action;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutRes;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof CalendarDialogItem && ((CalendarDialogItem) other).iconRes == this.iconRes
                && ((CalendarDialogItem) other).layoutRes == this.layoutRes;
    }

    @Override
    public boolean isSameContent(Object other) {
        return isSameItem(other) && String.valueOf(((CalendarDialogItem) other).text).equals(String.valueOf(this.text))
                && String.valueOf(((CalendarDialogItem) other).subtext).equals(String.valueOf(this.subtext));
    }
}
