/*
 * Builds a new DefaultItemViewHolder from the given context and binder on every call.
 */
package app.launcher;

public final class DefaultViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder3 create(ItemContext itemContext, ItemBinder binder) {
        return new DefaultItemViewHolder(itemContext, binder);
    }
}
