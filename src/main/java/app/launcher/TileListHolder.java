package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The tiles of the agenda's weather strip (CalendarItem, in {@link #tiles}) and their adapter:
 * each tile shows its time, icon and line, activated when it is marked current. The weather
 * repository is held with them.
 */
public final class TileListHolder extends GlanceAdapterBase {
    public final ContextThemeWrapper context;
    public final SurveyAnswerSetterFive weather;
    public final TileList tiles = new TileList(this);

    public TileListHolder(ContextThemeWrapper context, SurveyAnswerSetterFive weather) {
        this.context = context;
        this.weather = weather;
    }

    @Override
    public int getItemCount() {
        return this.tiles.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.calendar_tile_weather, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CalendarItem tile = (CalendarItem) this.tiles.items.get(position);
        View view = holder.view;
        ((TextView) view.findViewById(R.id.time_text)).setText(tile.timeText);
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageResource(tile.iconRes);
        ((TextView) view.findViewById(R.id.header_text_view)).setText(tile.subtitle);
        view.setActivated(tile.isCurrent);
    }
}
