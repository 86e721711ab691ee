package app.launcher;

public final class ParticipatedStatus extends ItemTouchCallback {
    public static final ParticipatedStatus PARTICIPATED = new ParticipatedStatus(0, 3);

    public ParticipatedStatus(int i, int i1) {
        super(i, i1);
    }

    @Override
    public final boolean equals(Object object) {
        // All instances compare equal, so a constant hashCode keeps equals and hashCode
        // consistent.
        return this == object || object instanceof ParticipatedStatus;
    }

    @Override
    public final int hashCode() {
        return -1222431282;
    }

    @Override
    public final String toString() {
        return "Participated";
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
