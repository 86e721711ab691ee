/*
 * Invalidates the held Slider whenever the view tree it is registered on reports a scroll change,
 * so the slider is redrawn after each scroll.
 */
package app.launcher;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class SliderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Slider slider;

    public SliderScrollListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final void onScrollChanged() {
        this.slider.invalidate();
    }
}
