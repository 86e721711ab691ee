/*
 * A long-click listener for list rows: it finds the row's position and hands the view and the item
 * at that position to a callback, whose Boolean answer says whether the long click was taken.
 */
package app.launcher;

import android.view.View;

import kotlin.jvm.functions.Function2;

/** The kind of LongClickHandler2 no live code constructs (ScreenshotHelper builds kind 0; kind 1 comes only from WallpaperCardHolderOrphans). */
public final class LongClickHandler2Orphans implements View.OnLongClickListener {
	public final int type;
	public final Object activity;
	public final Object entry;
	public final Object extra;

	public LongClickHandler2Orphans(Object activity, Object entry, Object extra, int type) {
		this.type = type;
		this.activity = activity;
		this.entry = entry;
		this.extra = extra;
	}

	@Override
	public final boolean onLongClick(View view) {
		switch (this.type) {

			default:
				ItemViewHolder baseViewHolder = (ItemViewHolder) this.activity;
				Function2 suspendFunction2 = (Function2) this.entry;
				ItemListHolder itemListHolder = (ItemListHolder) this.extra;
				int adapterPosition = baseViewHolder.getPosition();
				// At position -1 the callback isn't called, and false leaves the long click
				// untaken.
				return adapterPosition != -1 ? (Boolean) suspendFunction2.invoke(view, itemListHolder.items.get(adapterPosition)) : false;
		}
	}
}
