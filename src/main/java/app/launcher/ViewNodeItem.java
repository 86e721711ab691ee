package app.launcher;

import android.view.View;

/**
 * Item that shows the preview tile of a {@link BaseItem} it does not own.
 */
public final class ViewNodeItem extends BaseItem implements ItemBinding {
    public static final UnusedMarker Companion = new UnusedMarker();
    public final int viewType;
    public final BaseItem owner;
    public final NotificationItem listener;
    public final ItemHandler handler;
    public int position;
    public final DeviceStateProvider key;

    @Override
    public final BaseItem getOwner() {
        return this.owner;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final void onBindView(ItemHost host, ItemViewHolder holder, View view) {
        // A holder of any other type is only logged, not thrown, and the view is then left
        // unbound. attach() throws instead.
        if (!(holder instanceof NotificationPreviewTileViewModel)) {
            ErrorLogger.log(new ClassCastException((new StringBuilder("Vh at AP:")).append(holder.getAdapterPosition()).append("|LP:").append(holder.getLayoutPosition()).append(" should be NPVh but is ").append(holder).toString()));
        } else {
            View tileView = ((NotificationPreviewTileViewModel) holder).expandButton;
            // The tile itself takes a tap as its arrow does (HomeScreen's handler tells them apart).
            if (view.equals(holder.itemView)) {
                tileView = view;
            }
            // A click on the tile itself goes to the handler with this item's slot index. Any
            // other view falls back to the base binding.
            if (view.equals(tileView)) {
                this.handler.onClick(this.slotIndex, host, this, tileView);
            } else {
                super.onBindView(host, holder, view);
            }
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final void setPosition(int position) {
        // The owner is updated first, so the owner and this item always end up holding the same
        // position.
        this.owner.setPosition(position);
        this.position = position;
    }

    @Override
    public final void attach(ItemViewHolder holder) {
        if (!(holder instanceof NotificationPreviewTileViewModel)) {
            // Unlike onBindView, a holder that is not a preview tile is rejected here with an
            // exception.
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            super.attach(holder);
            NotificationPreviewTileViewModel preview = (NotificationPreviewTileViewModel) holder;
            this.listener.attachPreview(this.slotIndex, preview, true);
        }
    }

    /** The preview swipes sideways (ListTouchHelper); a swipe toward the start dismisses it (accepts). */
    @Override
    public final boolean isCollapsible() {
        return true;
    }

    /** Under its app's letter of the side alphabet, so a held letter shows it with its app (SectionFastScroller). */
    @Override
    public final SizeSpec getDefaultType() {
        return this.owner.getDefaultType();
    }

    @Override
    public final boolean accepts(int action) {
        // only action 16 is handled, by dismissing the notification
        if (action != 16) {
            return false;
        }
        return this.listener.dismiss(this.key);
    }

    public ViewNodeItem(BaseItem owner, NotificationItem listener, int column, int row, DeviceStateProvider key, ItemHandler handler) {
        // The slot index and group-summary flag are read from the owner once, at construction.
        // Later changes to the owner are not picked up.
        super(43, column, row, owner.slotIndex, owner.isGroupSummary());
        this.owner = owner;
        this.listener = listener;
        this.key = key;
        this.handler = handler;
        this.viewType = 5;
        // The item starts at the owner's current position. After that, setPosition keeps the two
        // in step.
        this.position = this.owner.getPosition();
        // the owner must not be another ViewNodeItem
        if (this.owner instanceof ViewNodeItem) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
