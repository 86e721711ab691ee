package app.launcher;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Font callback of a text style being measured (kind 1: for a TutorialPointer measuring text): once
 * a font arrives late or fails, the cached text width is stale and the drawable is told its text
 * size changed.
 */
public final class MetricsCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final TutorialPointer pointer;

    public MetricsCallback(int kind, TutorialPointer pointer) {
        this.kind = kind;
        this.pointer = pointer;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // A font found at once is already in the measured paint.
        if (fontResolvedSynchronously) {
            return;
        }
        onFontChanged();
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontChanged();
    }

    private void onFontChanged() {
        pointer.layoutInvalidated = true;
        Object host = ((java.lang.ref.WeakReference<?>) pointer.currentStyleHost).get();
        if (host != null) {
            ((com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate) host).onTextSizeChange();
        }
    }
}
