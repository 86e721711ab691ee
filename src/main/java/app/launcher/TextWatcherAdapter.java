/*
 * Abstract TextWatcher with no-op onTextChanged and beforeTextChanged, leaving afterTextChanged to
 * subclasses; onTextChanged is final and cannot be overridden.
 */
package app.launcher;

import android.text.TextWatcher;

public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
