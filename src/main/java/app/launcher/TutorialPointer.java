package app.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearance;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

// The fields serve two uses: measuring text for a TextDrawable,
// or driving the scrollbar tutorial pointer of a FastScroller.
public final class TutorialPointer {
	public Object textPaint;
	public Object metrics;
	public boolean layoutInvalidated;
	public float maxWidth;

	public Object currentStyle;
	public Object currentStyleHost;

	public TutorialPointer(TextDrawableDelegate host) {
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		metrics = new MetricsCallback(1, this);
		layoutInvalidated = true;
		// Only a weak reference is kept, so the pointer does not keep the drawable alive.
		currentStyleHost = new WeakReference<>(null);
		currentStyleHost = new WeakReference<>(host);
	}

	/**
	 * Passing the style already applied returns early without notifying the host; a null style
	 * still notifies it.
	 */
	public void applyStyle(TextAppearance style, Context context) {
		final var metrics = (MetricsCallback) this.metrics;
		final var paint = (TextPaint) this.textPaint;
		if (currentStyle == style) {
			return;
		}
		currentStyle = style;

		if (style != null) {
			style.updateMeasureState(context, paint, metrics);
			final var host = (TextDrawableDelegate) ((WeakReference<?>) currentStyleHost).get();
			if (host != null) {
				paint.drawableState = host.getState();
			}
			style.updateDrawState(context, paint, metrics);
			layoutInvalidated = true;
		}

		final var host = (TextDrawableDelegate) ((WeakReference<?>) currentStyleHost).get();
		if (host != null) {
			host.onTextSizeChange();
			host.onStateChange(host.getState());
		}
	}

	/**
	 * The width is cached until a style change invalidates it, so a different text passed before
	 * then returns the old width.
	 */
	public float measureText(String text) {
		if (!layoutInvalidated) {
			return maxWidth;
		}

		final Paint paint = (TextPaint) textPaint;

		// Null text measures as zero width.
		maxWidth = text == null ? 0.0f : paint.measureText((CharSequence) text, 0, text.length());
		if (text != null) {
			Math.abs(paint.getFontMetrics().ascent);
		}

		layoutInvalidated = false;
		return maxWidth;
	}

	/**
	 * Scroller use: maxWidth holds the pointer icon size, currentStyle the scroller,
	 * currentStyleHost the pulsing animator, layoutInvalidated whether the pointer shows, textPaint
	 * its tinted icon and metrics the wallpaper state that icon was tinted for.
	 */
	public TutorialPointer(SectionFastScroller scroller) {
		final var colorAnimator = scroller.showAnimator;
		currentStyle = scroller;
		maxWidth = ErrorLogger.getDimension(
				scroller.context,
				R.dimen.scrollbar_tutorial_pointer_icon_size
		);
		final var anim = ValueAnimator.ofFloat(0.0f, 1.0f);
		anim.setDuration(2000L);
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setRepeatMode(ValueAnimator.REVERSE);
		anim.addUpdateListener(new PressUpdateListener(scroller, anim, 2));
		anim.addListener(new PressEndListener(1, scroller, this));
		currentStyleHost = anim;
		// The scroller's show animation is started only when lastVisible is exactly Boolean.FALSE,
		// so a null lastVisible counts as not hidden.
		final var isEnabled = Intrinsics.areEqual(scroller.lastVisible, Boolean.FALSE) && !colorAnimator.isRunning();
		if (isEnabled) {
			colorAnimator.start();
		}
		// the pointer waits for the scroller's own animation to finish first
		final var startDelay = isEnabled
				? colorAnimator.getDuration() + 300
				: 0L;
		((ValueAnimator) currentStyleHost).setStartDelay(startDelay);
		((ValueAnimator) currentStyleHost).start();
	}
}
