package app.launcher;

public final class BundleTouchCallback extends ItemTouchCallback {
    public final BundleBuffer item;

    public BundleTouchCallback(int i, BundleBuffer bundleBuffer) {
        // The second super argument is fixed at 4; only the first is supplied by the caller.
        super(i, 4);
        this.item = bundleBuffer;
    }

    // Not a list touch callback: it allows no drag or swipe, and the touch events change nothing.

    @Override
    public final int getMode() {
        return this.mode;
    }

    @Override
    public final void onSwiped(ItemViewHolder viewHolder, int direction, int absoluteDirection) {
    }

    @Override
    public final void onMoved(ItemViewHolder viewHolder, int fromPos, int toPos) {
    }

    @Override
    public final int getMovementFlags() {
        return 0;
    }

    @Override
    public final int getDragDirections() {
        return 0;
    }

    @Override
    public final int getSwipeDirections() {
        return 0;
    }

    @Override
    public final int getSwipeFlags() {
        return 0;
    }

    @Override
    public final void onItemCleared(ItemViewHolder viewHolder) {
    }

    @Override
    public final void onItemSelected(ItemViewHolder viewHolder) {
    }

    @Override
    public final void onItemReleased(ItemViewHolder viewHolder) {
    }

    @Override
    public final void onChildDraw(androidx.recyclerview.widget.RecyclerView c, ItemViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public final int getMovementFlagsFor(androidx.recyclerview.widget.RecyclerView recyclerView, ItemViewHolder viewHolder) {
        return 0;
    }
}
