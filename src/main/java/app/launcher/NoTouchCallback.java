/*
 * Base for item touch callbacks that allow no movement at all. Every flag and direction query
 * returns 0 and every touch event handler does nothing. All of these methods are final, so a
 * subclass changes behaviour only through the flags and mode it passes to the constructor.
 */
package app.launcher;

/**
 * A merged ItemTouchCallback that is not a list touch callback (BundleTouchCallback,
 * ParticipatedStatus): it allows no drag or swipe, and the touch events change nothing.
 */
public abstract class NoTouchCallback extends ItemTouchCallback {
    public NoTouchCallback(int newFlags, int mode) {
        super(newFlags, mode);
    }

    @Override
    public final int getMode() {
        // Returns the mode given to the constructor through super.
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
        // Zero movement flags allow neither drag nor swipe.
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
        // The per-item query also returns 0, so no single item can move either.
        return 0;
    }
}
