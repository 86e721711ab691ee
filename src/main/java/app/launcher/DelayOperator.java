/*
 * Chooses, per binder, whether an item view holder binds immediately or after a fixed delay of
 * durationMillis.
 */
package app.launcher;

public final class DelayOperator implements ViewHolderFactory {
    public final int durationMillis;

    @Override
    public final ItemViewHolder3 intercept(ItemContext context, ItemBinder binder) {
        // Only a DelayableBinder whose mode is not 1 gets a DelayedItemHolder; mode 1 and every
        // other binder type bind immediately.
        if (binder instanceof DelayableBinder) {
            int mode = ((DelayableBinder) binder).mode;
            if (mode == 1) {
                return new ImmediateItemHolder(context, binder);
            }

            return new DelayedItemHolder(context, binder, durationMillis);
        } else {
            return new ImmediateItemHolder(context, binder);
        }
    }

    public DelayOperator(int durationMillis) {
        this.durationMillis = durationMillis;
        // Zero or negative durations are rejected here, after the field has already been assigned.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }
}
