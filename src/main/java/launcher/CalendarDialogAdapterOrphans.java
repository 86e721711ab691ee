package launcher;

/*
 * First-commit lines of CalendarDialogAdapter, word for word, that cannot stand in it yet (not compiled).
 *
 * The weather strip's row (onCreateViewHolder): RenderClockSync, which wires the strip, is not in
 * the build (it also holds a media clock's roles that need types standing nowhere), so the agenda
 * has no weather strip; CalendarPresenter loads no weather, so no strip row is ever listed.
 */
class CalendarDialogAdapterOrphans {
    void onCreateViewHolder() {
            case R.layout.dialog_tile_recycler_view_horizontal:
                TileViewHolder horizontalHolder = new TileViewHolder(view, 0);

                RubberBandLayout rubberBandLayout = (RubberBandLayout) view.findViewById(R.id.rubber_band_layout);
                // Wires the horizontal strip to the shared tile holder. The resulting object is
                // not stored, so it lives only through the references it sets up on the views.
                new RenderClockSync((RecyclerView) rubberBandLayout.findViewById(R.id.recycler_view), this.tilesHolder, this.scope, rubberBandLayout, view.findViewById(R.id.scroll_hint), this.clockCallback);
                return horizontalHolder;
    }
}
