package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * The menu row that makes an app the one the media controls open, as a switch that is on when the
 * app is the media app now.
 */
public final class MediaOption extends OptionItem {
    public final Function1 action;
    public boolean checked;

    public MediaOption(long id, Function1 action, CharSequence title, CharSequence summary, boolean checked) {
        super(OptionType.MEDIA, id, 0, title, summary, 1);
        this.action = action;
        this.checked = checked;
    }

    /** The row shows action's icon (made from the row's context) and its switch on while the app is the music app. */
    @Override
    public void bind(ItemViewHolder holder) {
        super.bind(holder);
        ImageView icon = holder.itemView.findViewById(R.id.icon_image_view);
        icon.setImageDrawable((Drawable) action.invoke(holder.itemView.getContext()));
        icon.setVisibility(View.VISIBLE);
        ((CheckRowHolder) holder).checkBox.setChecked(checked);
    }
}
