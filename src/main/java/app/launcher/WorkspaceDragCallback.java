/*
 * Adds workspace-specific drag-and-drop rules on top of BaseDragCallback. A clock or notification
 * tile dropped onto itself cancels the drag and reports no drop. Holders with a locked icon cannot
 * be dragged. Every other case goes to the base class.
 */
package app.launcher;

import android.content.Context;

public final class WorkspaceDragCallback extends BaseDragCallback {
    public static final DragCallbackCompanion Companion = new DragCallbackCompanion();

    public WorkspaceDragCallback(Context context) {
        super(context);
    }

    @Override
    public final boolean acceptDrop(ItemViewHolder holder,
            ItemViewHolder target,
            int x,
            int y,
            int width,
            int height) {
        // This applies only when the target is the very same holder and it is a clock or
        // notification tile. The drag is cancelled before false is returned.
        if (target == holder &&
                (holder instanceof ClockTileViewModel ||
                        holder instanceof NotificationTileViewModel)) {
            this.cancelDrag(holder);
            return false;
        }

        return super.acceptDrop(holder, target, x, y, width, height);
    }

    @Override
    public final boolean isDragDisabled(ItemViewHolder holder) {
        // Every holder passed in must be an IconSource, or the cast throws. A locked icon disables
        // dragging without consulting the base class.
        boolean isIconLocked = ((IconSource) holder).isIconLocked();
        return isIconLocked || super.isDragDisabled(holder);
    }
}
