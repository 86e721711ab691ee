package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The rows of an item's long-press menu, each inflated from the layout its row asks for and bound
 * by the row; a tap on a row goes to the click handler with the row, its holder and its view.
 */
public final class DetailsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Function3 clickHandler;
    public final DataSet dataSet = new DataSet();

    public DetailsAdapter(Function3 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return dataSet.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((LayoutTypeItem) dataSet.items.get(position)).getLayoutRes();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ItemViewHolder holder = viewType == R.layout.dialog_sheet_tile_switch ? new CheckRowHolder(view) : new ItemViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                clickHandler.invoke(dataSet.items.get(position), holder, v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((LayoutTypeItem) dataSet.items.get(position)).bind(holder);
    }

    /**
     * The menu's rows; setting them redraws the list.
     */
    public final class DataSet {
        public List items = Collections.emptyList();

        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
