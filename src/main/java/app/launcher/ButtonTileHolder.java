package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A button row of the agenda (CalendarDialogItem): its icon, text and, in a promotion, the offer's
 * line; a tap runs the row's action with the view.
 */
public final class ButtonTileHolder extends TileViewHolder {
    public final BaseTileAdapter adapter;
    public final ImageView icon;
    public final TextView contentText;
    public CalendarDialogItem item;

    public ButtonTileHolder(BaseTileAdapter adapter, View view) {
        super(view, 0);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.icon_image_view);
        this.contentText = (TextView) view.findViewById(R.id.content_text_view);
        view.setOnClickListener(v -> {
            CalendarDialogItem row = this.item;
            if (row != null) {
                row.action.invoke(v);
            }
        });
    }

    @Override
    public void bind(ListItem2 item) {
        CalendarDialogItem row = (CalendarDialogItem) item;
        this.item = row;
        this.icon.setImageResource(row.iconRes);
        this.textView.setText(row.text);
        if (this.contentText != null) {
            this.contentText.setText(row.subtext);
            this.contentText.setVisibility(row.subtext != null ? View.VISIBLE : View.GONE);
        }
    }
}
