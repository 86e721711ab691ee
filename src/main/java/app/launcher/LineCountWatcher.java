/*
 * Keeps a material text field's label, counter and placeholder in step with each edit, and tracks
 * the field's line count so that the field's minimum height is put back to its original value when
 * lines are removed.
 */
package app.launcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Custom TextWatcher that handles line count changes for TextInputLayout.
 */
public final class LineCountWatcher implements TextWatcher {
  public final EditText editText;
  public final TextInputLayout inputLayout;
  public int lastLineCount;

  public LineCountWatcher(TextInputLayout inputLayout, EditText editText) {
    this.inputLayout = inputLayout;
    this.editText = editText;
    // Seeded from the current count, so the first edit is compared against the field as it was
    // when the watcher was made.
    this.lastLineCount = editText.getLineCount();
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Animates the label change except while saved state is being restored.
    inputLayout.updateLabelState(!inputLayout.restoringSavedState, false);

    if (inputLayout.counterEnabled) {
      inputLayout.updateCounter(editable);
    }

    if (inputLayout.placeholderEnabled) {
      inputLayout.updatePlaceholderText(editable);
    }

    int newEditTextLineCount = editText.getLineCount();
    if (newEditTextLineCount != lastLineCount) {
      // Only a drop in lines restores the original minimum height; e.g. going from 3 lines to 2
      // resets it if it differs, while going from 2 to 3 only records the new count.
      if (newEditTextLineCount < lastLineCount
          && editText.getMinimumHeight() != inputLayout.originalEditTextMinimumHeight) {
        editText.setMinimumHeight(inputLayout.originalEditTextMinimumHeight);
      }
      lastLineCount = newEditTextLineCount;
    }
  }
}
