package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list and the arrow above it that is selected while the list can still scroll up (ScrollStateListener variant 3). */
public final class ArrowHolder {
    public final RecyclerView list;
    public View arrow;

    public ArrowHolder(RecyclerView list, View arrow) {
        this.list = list;
        this.arrow = arrow;
    }
}
