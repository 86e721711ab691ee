package app.launcher;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * A notification row of a batched-notifications section: the entry (key), its sort key in the
 * batch (owner), the listener its expand button tells (type), whether it is expanded (active), and
 * the collaborators of the notification rows.
 */
public final class PendingGroup extends ListItem3 {
    public final NotificationEntry key;
    public final PairKey owner;
    public final Function1 type;
    public final boolean active;
    public final Object items;
    public final Object count;
    public final Object pending;
    public final Object extra;

    public PendingGroup(NotificationEntry key, PairKey owner, Function1 type, boolean active, Object items, Object count, Object pending, Object extra) {
        this(key, owner, type, active, items, count, pending, extra, IdGenerator.counter.getAndIncrement());
    }

    /** A row under the id of the row it replaces (SwitchingHandler 2's toggle), so it keeps that row's place in the list. */
    public PendingGroup(NotificationEntry key, PairKey owner, Function1 type, boolean active, Object items, Object count, Object pending, Object extra, long id) {
        super(43, id);
        this.key = key;
        this.owner = owner;
        this.type = type;
        this.active = active;
        this.items = items;
        this.count = count;
        this.pending = pending;
        this.extra = extra;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ViewData viewData = this.key.viewData;
        NotificationItem item = this.key.item;
        ((ImageView) iconSource.itemView.findViewById(R.id.icon_image_view)).setImageDrawable(viewData.icon);
        ((TextView) iconSource.itemView.findViewById(R.id.app_name_text)).setText(item.getAppLabel());
        TextView time = iconSource.itemView.findViewById(R.id.time);
        time.setText(DateUtils.getRelativeTimeSpanString(item.statusBarNotification.getPostTime()));
        // A notification that shows no time (showWhen off, or when 0) shows none here, nor its separator, as in its popup row (NotificationItem.bindTitle).
        int timeVisibility = item.getContent().timeFormatter == null ? 8 : 0;
        time.setVisibility(timeVisibility);
        iconSource.itemView.findViewById(R.id.separator).setVisibility(timeVisibility);
        TextView title = iconSource.itemView.findViewById(R.id.header_text_view);
        title.setText(viewData.text);
        // A notification with no title takes no line for it, as in its popup row (NotificationItem.bindView).
        title.setVisibility(TextUtils.isEmpty(viewData.text) ? 8 : 0);
        TextView content = iconSource.itemView.findViewById(R.id.content_text_view);
        content.setText(viewData.subtext);
        // Nor does one with no text.
        content.setVisibility(TextUtils.isEmpty(viewData.subtext) ? 8 : 0);
        // An expanded row shows its whole text, a collapsed one a single line.
        content.setMaxLines(this.active ? Integer.MAX_VALUE : 1);
        iconSource.itemView.findViewById(R.id.expand_button).setOnClickListener(view -> this.type.invoke(this));
        iconSource.itemView.setOnClickListener(new ItemClickAction(1, item));
    }
}
