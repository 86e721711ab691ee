package app.launcher;

import android.text.InputFilter;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Registered by TextFieldInputFilter while EmojiCompat is still loading: once it has loaded, the
 * text already in the view is run through it again, provided the view is still attached and
 * still uses that filter.
 */
public final class InputFilterCallback extends EmojiCompat.InitCallback {
	public final WeakReference<TextView> viewRef;
	public final WeakReference<InputFilter> filterRef;

	public InputFilterCallback(TextView view, InputFilter filter) {
		this.viewRef = new WeakReference<>(view);
		this.filterRef = new WeakReference<>(filter);
	}

	@Override
	public void onInitialized() {
		TextView view = viewRef.get();
		InputFilter filter = filterRef.get();
		if (view == null || filter == null || !view.isAttachedToWindow()) return;
		boolean hasFilter = false;
		for (InputFilter f : view.getFilters()) {
			if (f == filter) hasFilter = true;
		}
		if (!hasFilter) return;
		CharSequence text = view.getText();
		CharSequence processed = EmojiCompat.get().process(text);
		if (processed == text || processed == null) return;
		int start = android.text.Selection.getSelectionStart(processed);
		int end = android.text.Selection.getSelectionEnd(processed);
		view.setText(processed);
		if (processed instanceof Spannable && start >= 0 && end >= 0) {
			android.text.Selection.setSelection((Spannable) processed, start, end);
		}
	}
}
