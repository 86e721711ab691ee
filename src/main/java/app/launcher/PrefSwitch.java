package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A settings row with a switch bound to the boolean preference named by its key. initialChecked
 * is the value shown while the key has never been written. A tap flips the switch; onChange may
 * refuse the new value, otherwise it is written to the preference.
 */
public class PrefSwitch extends PrefEntry {
    public Boolean initialChecked;
    public boolean checked;
    public boolean allowToggle = true;
    public int summaryOnRes = -1;
    public ItemFilter onChange;

    public PrefSwitch(String key) {
        super(key);
    }

    /** Reads the stored value (or initialChecked when there is none) and redraws the row. */
    @Override
    public void bind() {
        SharedPreferences preferences = this.sharedPreferences;
        boolean fallback = this.initialChecked != null && this.initialChecked;
        this.checked = preferences != null ? preferences.getBoolean(this.key, fallback) : fallback;
        super.bind();
    }

    /** Shows the new value and writes it to the preference. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        SharedPreferences preferences = this.sharedPreferences;
        if (preferences != null) {
            preferences.edit().putBoolean(this.key, checked).apply();
        }
        notifyChanged();
    }

    /** Draws the row with its switch showing the current value. */
    @Override
    public void bindState(ButtonState state) {
        super.bindState(state);
        if (state.switchView != null) {
            state.switchView.setVisibility(android.view.View.VISIBLE);
            state.switchView.setChecked(this.checked);
            state.switchView.setEnabled(this.enabled);
        }
    }

    @Override
    public CharSequence getSummary(Context context) {
        if (this.checked && this.summaryOnRes != -1) {
            return context.getText(this.summaryOnRes);
        }
        return super.getSummary(context);
    }

    @Override
    public void onPreferenceClick(ButtonState state) {
        if (!this.enabled) {
            return;
        }
        boolean wanted = !this.checked;
        if (!this.allowToggle) {
            // Not flipped in place: the handler is still asked (it may open a picker instead).
            if (this.onChange != null) {
                this.onChange.accept(state, wanted);
            }
        } else if (this.onChange == null || this.onChange.accept(state, wanted)) {
            setChecked(wanted);
        }
        // The row's tap handler runs once the new value is stored (the most-used apps rank under it).
        if (this.onClick != null) {
            this.onClick.onLongClick(state);
        }
    }
}
