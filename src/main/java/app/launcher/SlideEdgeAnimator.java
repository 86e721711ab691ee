package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

// Slides a view out past one edge by its measured size plus its margin on that edge.
public final class SlideEdgeAnimator extends FontLoader {
	public final int edge;

	public SlideEdgeAnimator(int edge) {
		super();
		this.edge = edge;
	}

	@Override
	public final int getMarginSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
		switch (edge) {
			case 0:
				return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;

			case 1:
				return view.getMeasuredWidth() + marginLayoutParams.leftMargin;

			default:
				return view.getMeasuredWidth() + marginLayoutParams.rightMargin;

		}
	}

	@Override
	public final ViewPropertyAnimator animateTranslation(View view, int marginSize) {
		switch (edge) {
			case 0:
				return view.animate().translationY(marginSize);
			case 1:
				return view.animate().translationX(-marginSize);
			default:
				return view.animate().translationX(marginSize);
		}
	}

	@Override
	public final int getDirection() {
		switch (edge) {
			case 0:
				return 1;
			case 1:
				return 2;
			default:
				return 0;
		}
	}
}
