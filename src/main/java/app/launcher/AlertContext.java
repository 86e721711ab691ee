package app.launcher;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One name for several small holders, told apart by the constructor that made them: the state of
 * the settings screen (page definition, selected page, saved list state), the context tip cards
 * are built in, a file-name cache, keyboard content, an image cache setup, a snapping pager and the floating
 * button's hide callback. Each fills only its own fields.
 */
public final class AlertContext extends FloatingActionButton.OnVisibilityChangedListener {
    // Settings screen.
    public Object prefScreen;
    public Object selected;
    public Object preferences;
    // Tip cards: the card builder, the context the texts come from and the card's payload.
    public Object builder;
    public Object context;
    public Object payload;
    // File-name cache.
    public Object lastName;
    public Object suffix;
    public Object storage;
    // Image cache setup.
    public Object encoder;
    public Object memory;
    public Object disk;
    // Snapping pager: its snap helper and its list.
    public Object helper;
    public RecyclerView list;
    // Floating button: the activity, the button state and the task run while the button is hidden.
    public Context activity;
    public Object state;
    public Runnable whileHidden;
    // Content handed over by a keyboard: its uri, its description and the link it came from.
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public AlertContext() {
    }

    public AlertContext(Object prefScreen, PreferenceScreen selected, Object preferences) {
        this.prefScreen = prefScreen;
        this.selected = selected;
        this.preferences = preferences;
    }

    public AlertContext(Context activity, Object state, Runnable whileHidden) {
        this.activity = activity;
        this.state = state;
        this.whileHidden = whileHidden;
    }

    public AlertContext(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public final String getString(int resId, Object... args) {
        return ((Context) this.context).getString(resId, args);
    }

    public final CharSequence getText(int resId) {
        return ((Context) this.context).getText(resId);
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        return this.list.getLayoutManager();
    }

    /** The button has finished hiding: apply the change and bring it back. */
    @Override
    public void onHidden(FloatingActionButton button) {
        if (this.whileHidden != null) {
            this.whileHidden.run();
        }
        button.show();
    }
}
