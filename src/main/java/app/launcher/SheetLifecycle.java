package app.launcher;

import androidx.activity.BackEventCompat;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

// A back press callback that controls the back animation for a bottom sheet dialog.
public final class SheetLifecycle extends BackCallback {
	public final BottomSheetDialogBase host;
	public final PathInterpolator interpolator = new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
	public Float startTranslationY;

	public SheetLifecycle(BottomSheetDialogBase host) {
		super(true);
		this.host = host;
	}

	@Override // BackCallback
	public final void onBackStarted() {
		this.startTranslationY = this.host.sheetView.getTranslationY();
		BottomSheetDialogBase bottomSheetDialogBase = this.host;
		bottomSheetDialogBase.isShowing = true;
	}

	@Override // BackCallback
	public final void onBackProgressed(BackEventCompat backEvent) {
		BottomSheetDialogBase bottomSheetDialogBase = this.host;
		Context context = bottomSheetDialogBase.context;
		ViewGroup viewGroup = bottomSheetDialogBase.sheetView;
		float interpolation = this.interpolator.getInterpolation(backEvent.getProgress());
		Float startTranslation = this.startTranslationY;
		if (startTranslation == null) {
			throw new IllegalStateException("forgot to call handleOnBackStarted");
		}
		float floatValue = startTranslation.floatValue();
		float width = (float) viewGroup.getWidth();
		float height = (float) viewGroup.getHeight();
		if (width <= 0.0f || height <= 0.0f) {
			return;
		}
		float maxShrinkX = (24.0f * context.getResources().getDisplayMetrics().density) / width;
		float maxShrinkY = (12.0f * context.getResources().getDisplayMetrics().density) / height;
		float shrinkX = com.google.android.material.animation.AnimationUtils.lerp(0.0f, maxShrinkX, interpolation);
		float shrinkY = com.google.android.material.animation.AnimationUtils.lerp(0.0f, maxShrinkY, interpolation);
		float scaleX = 1.0f - shrinkX;
		float scaleY = 1.0f - shrinkY;
		viewGroup.setScaleX(scaleX);
		viewGroup.setPivotY(height);
		viewGroup.setScaleY(scaleY);
		viewGroup.setTranslationY(shrinkY * height * 2.0f + floatValue);
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childAt = viewGroup.getChildAt(i);
			childAt.setPivotY((float) (-childAt.getTop()));
			// Undo the parent's uneven scaling so children keep their aspect ratio
			childAt.setScaleY(scaleY == 0.0f ? 1.0f : scaleX / scaleY);
		}
	}

	@Override // BackCallback
	public final void onBackCancelled() {
		BottomSheetDialogBase bottomSheetDialogBase = this.host;
		View view = bottomSheetDialogBase.sheetView;
		Float f = this.startTranslationY;
		if (f != null) {
			view.setTranslationY(f.floatValue());
			this.startTranslationY = null;
			bottomSheetDialogBase.isShowing = false;
			return;
		}
		throw new IllegalStateException("forgot to call handleOnBackStarted");
	}

	@Override // BackCallback
	public final void onBackInvoked() {
		this.host.handleBackInvoked();
	}
}
