/*
 * A long-click listener whose behaviour is chosen by type. For type 0 it starts a coroutine on the
 * home activity's scope, then cancels the job held in the first reference if one exists, and
 * consumes the click. Any other type leaves the click unhandled.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

public final class LongClickHandler2 implements View.OnLongClickListener {
	public final int type;
	/**
	 * These three fields are untyped so different types can carry different arguments; type 0
	 * expects an activity and two Ref.ObjectRef holders.
	 */
	public final Object activity;
	public final Object entry;
	public final Object extra;

	public LongClickHandler2(Object activity, Object entry, Object extra, int type) {
		this.type = type;
		this.activity = activity;
		this.entry = entry;
		this.extra = extra;
	}

	@Override
	public final boolean onLongClick(View view) {
		switch (this.type) {
			case 0:
				HomeActivity activity = (HomeActivity) this.activity;
				Ref.ObjectRef imageCacheRef = (Ref.ObjectRef) this.entry;
				Ref.ObjectRef layoutManagerRef = (Ref.ObjectRef) this.extra;
				LaunchDefaults.launch$default(ActivityKt.getScopeProvider(activity), null, null,
						new SuspendLambdaContinuation(layoutManagerRef, activity,
								null, 7),
						3, null);
				// The job is read only after the new coroutine is launched, so the launch happens
				// before the cancel.
				kotlinx.coroutines.Job imageCache = (kotlinx.coroutines.Job) imageCacheRef.element;
				if (imageCache != null) imageCache.cancel(null);
				return true;
		}
		// Returning false lets the view fall back to its default long-click handling.
		return false;
	}
}
