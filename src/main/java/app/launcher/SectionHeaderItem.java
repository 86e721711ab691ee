package app.launcher;

import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * The title row of a list section; a tap on it runs the section's clear action with the row's view.
 */
public final class SectionHeaderItem extends ListItem3 {
    public final CharSequence title;
    public final Function1 onClear;

    public SectionHeaderItem(CharSequence title, Function1 onClear) {
        super(66);
        this.title = title;
        this.onClear = onClear;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.title);
        iconSource.itemView.setOnClickListener(view -> this.onClear.invoke(view));
    }
}
