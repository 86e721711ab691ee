package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/**
 * A tile of the agenda's weather strip: the time it stands for ({@link #timeMillis}), its icon,
 * its time text and its line (temperature, chance of precipitation, or a sunrise or sunset mark).
 * {@link #isCurrent} marks the first tile of tomorrow and the one after the last past tile.
 */
public final class CalendarItem extends ListItem2 {
    public final long timeMillis;
    public final Context context;
    public final int iconRes;
    public final CharSequence timeText;
    public final CharSequence subtitle;
    public boolean isCurrent;

    public CalendarItem(long timeMillis, Context context, int iconRes, CharSequence timeText, CharSequence subtitle) {
        super(timeMillis, 1);
        this.timeMillis = timeMillis;
        this.context = context;
        this.iconRes = iconRes;
        this.timeText = timeText;
        this.subtitle = subtitle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_tile_weather;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof CalendarItem && ((CalendarItem) other).timeMillis == this.timeMillis;
    }

    @Override
    public boolean isSameContent(Object other) {
        if (!(other instanceof CalendarItem)) {
            return false;
        }
        CalendarItem item = (CalendarItem) other;
        return item.iconRes == this.iconRes && item.isCurrent == this.isCurrent
                && String.valueOf(item.timeText).equals(String.valueOf(this.timeText))
                && String.valueOf(item.subtitle).equals(String.valueOf(this.subtitle));
    }
}
