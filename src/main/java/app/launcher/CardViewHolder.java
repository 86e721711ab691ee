package app.launcher;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selectable list item that caches its last bound model, enabled value and colour context, so it
 * can skip rebinds that change nothing.
 */
public abstract class CardViewHolder extends BaseItem {
    public Boolean enabled;
    public ItemModel model;
    public PaletteRole state;
    public ViewState label;

    public CardViewHolder(int resId, ViewGroup parent, WallpaperPresenter listener, boolean longClickable) {
        this(Assertions.inflate(parent, resId), listener, longClickable);
    }

    private CardViewHolder(View view, WallpaperPresenter listener, boolean longClickable) {
        super(GlanceConstants.ITEM, view, false);

        // A null listener leaves the view without a touch listener.
        if (listener != null) {
            view.setOnTouchListener(listener);
        }

        if (longClickable) {
            view.setOnLongClickListener(new LongClickListener2(0, this));
        }
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    public void onBindView(ContextThemeWrapper ctx, PaletteRole colorContext, ItemModel model) {
    }

    public abstract void onBind(ItemModel model, TileData data, PaletteRole colorContext);

    public void onBindItem(TextStyleSpec textStyleSpec, ItemModel model) {
    }

    /**
     * Each cached field is replaced only when it differs. onBind runs at most once, and only after
     * all three fields are updated, so it sees the new values.
     */
    public void bind(ItemModel model, TileData tileData, PaletteRole colorContext) {
        boolean modelEquals = Intrinsics.areEqual(this.model, model);
        if (!modelEquals) {
            this.model = model;
        }

        boolean enabledEquals = Intrinsics.areEqual(this.enabled, tileData.getValue());
        if (!enabledEquals) {
            this.enabled = tileData.getValue();
        }

        boolean stateEquals = Intrinsics.areEqual(this.state, colorContext);
        if (!stateEquals) {
            this.state = colorContext;
        }

        if (!modelEquals || !enabledEquals || !stateEquals) {
            onBind(model, tileData, colorContext);
        }
    }

    @Override
    public String toString() {
        return "Baagvh()";
    }
}
