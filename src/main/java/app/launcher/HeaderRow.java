package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** A screen's title on the headline tile, with an optional line of text under it and a tap action. */
public final class HeaderRow extends ListItem3 {
    public final CharSequence title;
    public final CharSequence text;
    public final View.OnClickListener onClick;

    /**
     * Kotlin's default-argument form: bits 4, 8 and 16 of mask leave out textId, text and onClick
     * (no line of text, no tap action); text wins over textId.
     */
    public HeaderRow(Context context, int titleId, int textId, CharSequence text, View.OnClickListener onClick, int mask) {
        super(60);
        this.title = context.getString(titleId);
        CharSequence line = (mask & 8) == 0 ? text : null;
        if (line == null && (mask & 4) == 0 && textId != 0) {
            line = context.getString(textId);
        }
        this.text = line;
        this.onClick = (mask & 16) == 0 ? onClick : null;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.title);
        TextView textView = (TextView) iconSource.itemView.findViewById(R.id.content_text_view);
        textView.setText(this.text);
        textView.setVisibility(this.text == null ? View.GONE : View.VISIBLE);
        iconSource.itemView.setOnClickListener(this.onClick);
        iconSource.itemView.setClickable(this.onClick != null);
    }
}
