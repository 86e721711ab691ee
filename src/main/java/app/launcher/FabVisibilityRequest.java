package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

// Pairs a floating action button with its state object and a flag.
public final class FabVisibilityRequest {
	public final MutableBoolean visibility;
	public final FloatingActionButton fab;
      /**
       * Passed through unchanged. The fields are final and set only in the constructor.
       */
      public final boolean animate;

	public FabVisibilityRequest(MutableBoolean visibility, FloatingActionButton fab, boolean animate) {
		this.visibility = visibility;
		this.fab = fab;
              this.animate = animate;
	}
}
