package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The row above a batch of one group's notifications: its text, and what a tap on it does.
 */
public final class BatchHeaderItem extends ListItem3 {
    public final CharSequence text;
    public final View.OnClickListener onClick;

    public BatchHeaderItem(CharSequence text, View.OnClickListener onClick) {
        super(46);
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.text);
        iconSource.itemView.setOnClickListener(this.onClick);
    }
}
