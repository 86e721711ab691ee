package app.launcher;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

/**
 * A search result row with an icon, a title and a second line (ItemFactory.create builds it); a
 * tap runs its action with the tapped view, when it has one.
 */
public final class SearchResultItem extends ListItem3 {
    public final CharSequence title;
    public final CharSequence summary;
    public final Drawable icon;
    public final ResultCategory category;
    public final Function1<Object, ?> action;

    public SearchResultItem(CharSequence title, CharSequence summary, Drawable icon, ResultCategory category, Function1<Object, ?> action) {
        super(2);
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.category = category;
        this.action = action;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.title);
        ((TextView) iconSource.itemView.findViewById(R.id.content_text_view)).setText(this.summary);
        ((ImageView) iconSource.itemView.findViewById(R.id.icon_image_view)).setImageDrawable(this.icon);
        iconSource.itemView.setOnClickListener(this.action == null ? null : view -> this.action.invoke(view));
        iconSource.itemView.setClickable(this.action != null);
    }
}
