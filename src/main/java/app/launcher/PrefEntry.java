package app.launcher;

/**
 * A settings row that runs its onClick handler when tapped. defaultChecked tells whether the row
 * can be used; bind() applies it and redraws the row.
 */
public class PrefEntry extends PreferenceEntry {
    public ClickCallback onClick;
    public boolean defaultChecked = true;

    public PrefEntry(String key) {
        super(key);
    }

    public void bind() {
        this.enabled = this.defaultChecked;
        notifyChanged();
    }

    @Override
    public void onPreferenceClick(ButtonState state) {
        if (this.enabled && this.onClick != null) {
            this.onClick.onLongClick(state);
        }
    }
}
