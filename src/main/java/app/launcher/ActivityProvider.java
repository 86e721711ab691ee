/*
 * Produces a value chosen by kind, with no arguments. Kind 0 builds a SavedStateViewModelFactory
 * from the activity's application, the activity itself and its intent extras. Kind 1 reports the
 * activity as fully drawn. Kind 2 defers that report behind a Kotlin lazy. Any other kind builds
 * an OnBackPressedDispatcher for the activity.
 */
package app.launcher;

import androidx.activity.OnBackPressedDispatcher;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.SavedStateViewModelFactory;

public final class ActivityProvider extends kotlin.jvm.internal.Lambda implements ValueProducer {
	public final int kind;
	public final ComponentActivityBase activity;

	public ActivityProvider(ComponentActivityBase activity, int kind) {
		super(0);
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				ComponentActivityBase activity = this.activity;
				// A missing intent gives null default arguments rather than throwing.
				return new SavedStateViewModelFactory(
						activity.getApplication(),
						activity,
						activity.getIntent() != null ? activity.getIntent().getExtras() : null
				);
			case 1:
				ComponentActivityBase activity2 = this.activity;
				activity2.reportFullyDrawn();
				return Unit.INSTANCE;
			case 2:
				// Kotlin's default lazy runs the kind-1 provider at most once, on the first read
				// of the value, so reportFullyDrawn is not called here.
				return LazyKt.lazy(new ActivityProvider(this.activity, 1));
			default:
				ComponentActivityBase preDispatcher = this.activity;
				OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new ActivityAction(preDispatcher, 1));
				// Below API 33 the dispatcher is returned without any lifecycle observer.
				if (Build.VERSION.SDK_INT >= 33) {
					// the dispatcher is hooked up on the main thread
					if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
						// Off the main thread, the work is posted to the main looper's handler
						// rather than done inline.
						new Handler(Looper.getMainLooper()).post(new TaskRunner2(5, preDispatcher, dispatcher));
					} else {
						preDispatcher.lifecycleRegistry.addObserver(new BackInvokerObserver(dispatcher, preDispatcher));
					}
				}
				return dispatcher;
		}
	}
}
