/*
 * Calendar list item for the weather error tile that carries a DialogLambda and always uses the
 * calendar_tile_weather_error layout.
 */
package app.launcher;

import dralalio.launcher.R;

public final class WeatherErrorItem extends ListItem2 {
    public final DialogLambda data;
    public final int layoutResId;

    public WeatherErrorItem(long j, DialogLambda dialogLambda) {
        super(j, 1);
        this.data = dialogLambda;
        this.layoutResId = R.layout.calendar_tile_weather_error;
    }

    @Override
    public final boolean isSameItem(Object obj) {
        // The cast throws ClassCastException for anything but a ListItem2. Otherwise every item
        // counts as the same.
        ListItem2 other = (ListItem2) obj;
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public final boolean isSameContent(Object obj) {
        // Content always counts as unchanged, after the same cast.
        ListItem2 other = (ListItem2) obj;
        return true;
    }
}
