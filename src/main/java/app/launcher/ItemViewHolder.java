package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list rows: a RecyclerView holder that keeps its row view as view.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ItemViewHolder(View view) {
        super(view);
        this.view = view;
    }

    /** True once this holder was put into a scrap pool, until it is taken out and bound again. */
    public boolean scrapped;

    /** Marks the holder as parked in a scrap pool. */
    public void markScrap() {
        this.scrapped = true;
    }
}
