package app.launcher;

import android.widget.TextView;

import dralalio.launcher.R;

/** A line of plain text on the text-only tile (a blank one makes a gap in the list). */
public final class TextRow extends ListItem3 {
    public final TextRowData data;

    public TextRow(TextRowData data) {
        super(51);
        this.data = data;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.data.text);
        iconSource.itemView.setOnClickListener(null);
        iconSource.itemView.setClickable(false);
    }
}
