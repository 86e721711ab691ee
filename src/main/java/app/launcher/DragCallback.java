/*
 * Routes item-touch events to a ListAdapter, wrapping each RecyclerViewHolder in a
 * ViewHolderWrapper first; moves are handled exactly like swipes, and a selection also records the
 * holder on the adapter.
 */
package app.launcher;

public final class DragCallback extends ItemTouchCallback {

	public DragCallback(ListAdapter listAdapter, int dragDirs) {
		super(dragDirs, 5);
		this.adapter = listAdapter;
	}

	public final ListAdapter adapter;

	@Override
	public final void onSwiped(RecyclerViewHolder requiresApi, int imageLevel, int team) {
		final ViewHolderWrapper wrapper = new ViewHolderWrapper(requiresApi);
		this.adapter.swipe(wrapper, imageLevel, team);
	}

	@Override
	public final void onMoved(RecyclerViewHolder requiresApi, int imageLevel, int team) {
		this.onSwiped(requiresApi, imageLevel, team);
	}

	@Override
	public final void onItemSelected(RecyclerViewHolder requiresApi) {
		final ViewHolderWrapper wrapper = new ViewHolderWrapper(requiresApi);
		this.adapter.select(wrapper);
		// Assigned after select returns, so during select the field still holds the previously
		// selected holder.
		this.adapter.selectedHolder = requiresApi;
	}

	@Override
	public final void onItemCleared(RecyclerViewHolder requiresApi) {
		final ViewHolderWrapper wrapper = new ViewHolderWrapper(requiresApi);
		this.adapter.release(wrapper);
	}
}
