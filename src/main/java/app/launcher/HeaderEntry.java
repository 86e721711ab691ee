package app.launcher;

import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A section heading of a home-list screen (the credits' roles): its category's title, on the
 * section header tile.
 */
public class HeaderEntry extends ListItem3 {
    public final CategoryItem category;

    public HeaderEntry(CategoryItem category) {
        super(46);
        this.category = category;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.category.title);
    }
}
