package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * Tile kinds 44 and 65: a notification in the app's popup, with its icon, a secondary icon, the
 * messages of a conversation and the chips of its replies and actions.
 */
public final class PopupTileViewModel extends PreviewTile {
    public final View root;
    public final ImageView iconView;
    public final ImageView secondaryIconView;
    public final ViewGroup conversationGroup;
    public final ViewGroup replyChips;
    /** Kind 65: the tile can be expanded to the notification's full content. */
    public final boolean expandable;

    public PopupTileViewModel(PreferenceStore store, ViewGroup parent, boolean expandable) {
        this(store, LazyFactory.inflate(parent, R.layout.popup_tile_notification), expandable);
    }

    private PopupTileViewModel(PreferenceStore store, View view, boolean expandable) {
        super(store, view);
        this.root = view;
        this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.secondaryIconView = (ImageView) view.findViewById(R.id.secondary_icon);
        this.conversationGroup = (ViewGroup) view.findViewById(R.id.conversation_group);
        this.replyChips = (ViewGroup) view.findViewById(R.id.reply_chips);
        this.expandable = expandable;
        // A tap on the tile goes to its entry (PopupEntry opens the notification).
        if (store instanceof TileActionHandler) {
            ((TileActionHandler) store).bindClickListener(this, view);
        }
    }
}
