/*
 * Filters inserted text through EmojiCompat. Once the library has loaded, the inserted range is
 * processed for emoji. While it is loading or not started, a callback holding the view and this
 * filter is registered. In every other state the text passes unchanged.
 */
package app.launcher;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * TextInputFilter whose decision depends on policy
 */
final public class TextFieldInputFilter implements InputFilter {

	public InputFilterCallback listener;
	public final TextView view;

	public TextFieldInputFilter(TextView textView) {
		view = textView;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dest, int modifiedLength) {
		TextView view = this.view;

		// Nothing to filter in the layout editor preview
		if(view.isInEditMode()) return source;

		// The EmojiCompat load states are 0 loading, 1 succeeded and 3 default. State 2, failed,
		// takes the default branch.
		switch (EmojiCompat.get().getLoadState()) {
			case 1: {
				// This is true when the view's own text is written into an empty destination at
				// position 0. That text is returned as is.
				boolean viewNounChanging = modifiedLength == 0 && dest == 0 && spanned.length() == 0 && source == view.getText();
				if (viewNounChanging || source == null) return source;
				// Only the inserted range from start to end is processed.
				if (start != 0 || end != source.length()) source = source.subSequence(start, end);
				CharSequence filtered = EmojiCompat.get().process(source, 0, source.length());
				return filtered;
			}

			case 0:
			case 3:
				// Register a callback with the policy for these modes
				EmojiCompat policy = EmojiCompat.get();
				// The callback is created once and reused for every later registration.
				if(listener == null) {
					this.listener = new InputFilterCallback(view, this);
				}
				policy.registerInitCallback(listener);
				break;

			default:
				break;
		}

		return source;
	}

}
