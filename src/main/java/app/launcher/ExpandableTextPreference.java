package app.launcher;

import android.view.View;

/**
 * A settings row whose text (a licence, say) opens under its title and summary when the row is
 * tapped, and closes on the next tap.
 */
public class ExpandableTextPreference extends PreferenceItem {
    public CharSequence text;
    public boolean expanded;

    public ExpandableTextPreference(String key) {
        super(key);
    }

    @Override
    public void bindState(ButtonState state) {
        super.bindState(state);
        if (state.secondaryText != null && this.expanded) {
            state.secondaryText.setText(this.text);
            state.secondaryText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPreferenceClick(ButtonState state) {
        this.expanded = !this.expanded;
        notifyChanged();
    }
}
