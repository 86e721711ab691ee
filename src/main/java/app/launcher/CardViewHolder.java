/*
 * Abstract list-item holder that takes an inflated view, attaches an optional touch listener and
 * long-click handler, and caches the last model, enabled flag and palette role it was bound with.
 * bind compares new arguments against that cache and calls the subclass's update only when
 * something changed, so repeated binds with equal data skip the redraw. applyColors and applyStyle
 * do nothing here and are left for subclasses to override.
 */
package app.launcher;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardViewHolder extends IconSource {
    public Boolean enabled;
    public StyleBase model;
    public PaletteRole state;
    public ClockState widget;

    public CardViewHolder(int resId, ViewGroup parent, SurveyStepNine listener, boolean longClickable) {
        // Inflates resId into parent through LazyFactory, then hands the resulting view to the
        // private constructor.
        this(LazyFactory.inflate(parent, resId), listener, longClickable);
    }

    private CardViewHolder(View view, SurveyStepNine listener, boolean longClickable) {
        super(GlanceConstants.ITEM, view, false);

        // A null listener leaves the view without a touch listener rather than failing.
        if (listener != null) {
            view.setOnTouchListener(listener);
        }

        if (longClickable) {
            view.setOnLongClickListener(new LongClickHandler(this, 0));
        }
    }

    public final boolean isSelectable() {
        return true;
    }

    public void applyColors(ContextThemeWrapper ctx, PaletteRole colorContext, StyleBase model) {
    }

    public abstract void update(StyleBase model, ClockState data, PaletteRole colorContext);

    public void applyStyle(TextStyleSpec textStyleSpec, StyleBase model) {
    }

    /**
     * Each cached field is replaced only when it differs. update runs at most once, and only after
     * all three fields are updated, so it sees the new values.
     */
    public void bind(StyleBase model, ClockState tileData, PaletteRole colorContext) {
        // widget is stored on every call, even when update is skipped, so it holds the latest tile
        // data.
        this.widget = tileData;
        boolean modelEquals = Intrinsics.areEqual(this.model, model);
        if (!modelEquals) {
            this.model = model;
        }

        // enabled starts null, so the first bind counts as a change unless isEnabled() also yields
        // null.
        boolean enabledEquals = Intrinsics.areEqual(this.enabled, tileData.isEnabled());
        if (!enabledEquals) {
            this.enabled = tileData.isEnabled();
        }

        boolean stateEquals = Intrinsics.areEqual(this.state, colorContext);
        if (!stateEquals) {
            this.state = colorContext;
        }

        // For example, rebinding with an equal model and role but a flipped enabled flag calls
        // update once.
        if (!modelEquals || !enabledEquals || !stateEquals) {
            update(model, tileData, colorContext);
        }
    }

    @Override
    public String toString() {
        return "Baagvh()";
    }
}
