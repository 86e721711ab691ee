package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents an item in a {@link PreferenceScreen}.
 */
public class PreferenceItem extends KeyedItem {

    /**
     * Cleared by bindState with getAndSet(false), so a requested highlight plays on one bind only.
     */
    public final AtomicBoolean pendingHighlight = new AtomicBoolean(false);

    public SharedPreferences sharedPreferences;
    public PreferenceScreen screen;
    // Position on the screen, passed to the adapter when notifying changes
    public int order;
    public ClickCallback host;
    public boolean enabled = true;
    public boolean visible = true;

    /**
     * Creates a new preference.
     *
     * @param key the key of this preference
     */
    public PreferenceItem(String key) {
        super(key);
    }

    /**
     * -1 means no summary resource; the same sentinel is used for the other resource ids here.
     */
    public int getSummaryResId() {
        return -1;
    }

    public void defaultSummaryHook() {

    }

    /**
     * A non -1 summaryRes takes precedence over the summary field. Returns null when neither is
     * set.
     */
    public CharSequence getSummary(Context context) {
        if (summaryRes != -1) {
            return context.getResources().getText(summaryRes);
        }
        return summary != null ? summary : null;
    }

    /**
     * Does nothing while detached or while the screen has no adapter. Reports a one-item change at
     * order.
     */
    public final void notifyChanged() {
        if (screen == null) {
            return;
        }
        if (screen.adapter != null) {
            screen.adapter.notifyItemRangeChanged(order, 1);
        }
    }

    public void bindState(ButtonState state) {
        // A preference must be attached to a screen before its view can be bound.
        if (screen == null) {
            throw new IllegalStateException(
                    "Trying to bind view for a preference not attached to a screen!");
        }
        View itemView = state.itemView;
        boolean needsIcon = false;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();

        // Set on every bind, overriding whatever height the layout params already held.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Applies the enabled state only when it differs from the view's current state.
        if (enabled != itemView.isEnabled()) {
            ButtonState.applyEnabled(itemView, enabled);
        }
        ImageView icon = state.icon;
        if (icon != null) {
            // The resource id wins over the icon drawable. With neither, the image is cleared so a
            // reused view shows no old icon.
            if (this.iconRes != -1) {
                needsIcon = true;
                icon.setImageResource(this.iconRes);
            } else if (this.icon != null) {
                needsIcon = true;
                icon.setImageDrawable(this.icon);
            } else {
                icon.setImageDrawable(null);
            }
        }
        View container = state.container;
        // The icon area stays visible even without an icon, unless the screen hides icon space.
        boolean containerVisible = needsIcon || !screen.hideIconSpace;
        container.setVisibility(containerVisible ? View.VISIBLE : View.GONE);
        if (containerVisible) {
            if (container instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) container;
                int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                int ourGravity = screen.centerTitle ? Gravity.CENTER : gravity;
                linearLayout.setGravity(ourGravity);
            }
        }
        TextView tv = state.title;
        // A titleRes other than -1 is used as a text resource in place of title.
        int resId = this.titleRes;
        if (resId != -1) {
            tv.setText(resId);
        } else {
            tv.setText(title);
        }
        tv.setMaxLines(ColorAttrUtils.titleMaxLines);
        TextView sv = state.summaryView;
        if (sv != null) {
            CharSequence summary = getSummary(sv.getContext());
            sv.setText(summary);
            sv.setMaxLines(ColorAttrUtils.summaryMaxLines);
            // A null summary hides the summary view instead of leaving it blank.
            sv.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        }

        TextView secondaryText = state.secondaryText;
        if (secondaryText != null) {
            // Secondary text is always emptied and hidden here.
            secondaryText.setText((CharSequence) null);
            secondaryText.setVisibility(View.GONE);
        }
        // Only a seek bar row shows the seek bar.
        View seekBar = itemView.findViewById(android.R.id.progress);
        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
        }
        ViewGroup widgetContainer = state.widgetContainer;
        if (widgetContainer != null) {
            // Show the widget container only if something was added to it,
            // and never for toggle items.
            widgetContainer.setVisibility((widgetContainer.getChildCount() > 0
                    && !(this instanceof PrefSwitch)) ? View.VISIBLE : View.GONE);
        }

        itemView.setVisibility(View.VISIBLE);
        // The same runnable is posted at 300 ms and again at 600 ms.
        if (this.pendingHighlight.getAndSet(false)) {
            HighlightRunnable runnable = new HighlightRunnable(itemView, 0);
            itemView.postDelayed(runnable, 300L);
            itemView.postDelayed(runnable, 600L);
        }
    }

    public void onPreferenceClick(ButtonState state) {

    }

}
