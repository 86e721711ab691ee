package app.launcher;

import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;
import java.lang.ref.WeakReference;

/**
 * Waits for the emoji data to load, then applies emoji spans over the whole text of the field
 * and restores its selection (held weakly, so a closed field is not kept).
 */
public final class SpanWatcher extends EmojiCompat.InitCallback {
    private final WeakReference<EditText> text;

    public SpanWatcher(EditText text) {
        this.text = new WeakReference<>(text);
    }

    @Override
    public void onInitialized() {
        TextChangeWatcher.restoreSelection(text.get(), 1);
    }
}
