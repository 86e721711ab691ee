/*
 * One object serves as many unrelated callbacks. `type` records its role and `target` holds the
 * object that role acts on. Each method casts `target` to the class its role expects, so calling a
 * method outside its role throws `ClassCastException`. Some constructors take or wrap the target
 * directly; the int constructor builds it from `type`. The roles cover credential continuations,
 * nested-scroll flinging, video renderer events, a map from work ids to start tokens, a state flow
 * of reminder results, menu views, recycler views and JSON output.
 */
package app.launcher;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The roles of the shrinker-merged TaskDispatcher that no caller in the code constructs (its
 * callers build types 0, 3, 5, 17 and 18). Each instance serves one role picked by the type code,
 * and every method casts target to the class that role expects.
 */
public class TaskDispatcherOrphans implements MenuActionCallback, FlingTarget, VideoSinkListener, InstallResultCallback, PageChangeListener, ColorMatcher, CompletionCallback {
	/**
	 * Created once per process and used in every composite converter factory built by the default
	 * branch of the int constructor.
	 */
	public static final BasicConverterFactory sharedFactory = new BasicConverterFactory(21);
	/**
	 * Only records the role; no method reads it. Behaviour comes from which method is called and
	 * what `target` is.
	 */
	public final int type;
	public Object target;

	public TaskDispatcherOrphans(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	/**
	 * Entering and leaving the target's monitor blocks until any other thread holding it, such as
	 * `onUncaughtException` on a `CrashController`, releases it.
	 */
	public void enterMonitor() {
		synchronized (this.target) {
			return;
		}
	}

	/**
	 * It resumes with a failure only while the continuation is active, so an error arriving after
	 * cancellation or an earlier resume is dropped.
	 */
	public void onError(Object obj) {
	   GetCredentialException getCredentialException = (GetCredentialException) obj;
	   final CancellableContinuationImpl safeContinuation = (CancellableContinuationImpl) this.target;
	   if (safeContinuation.isActive()) {
	      safeContinuation.resumeWith(kotlin.ResultKt.createFailure(getCredentialException));
	   }
	}

	/**
	 * The success counterpart of `onError`, under the same active check.
	 */
	public void onResult(Object obj) {
	   CredentialResponse credentialResponse = (CredentialResponse) obj;
	   final CancellableContinuationImpl safeContinuation = (CancellableContinuationImpl) this.target;
	   if (safeContinuation.isActive()) {
	      safeContinuation.resumeWith(credentialResponse);
	   }
	}

	@Override
	public float getScrollFactor() {
		NestedScrollView nestedScrollView = (NestedScrollView) target;
		// Negates the view's vertical scroll factor.
		return -nestedScrollView.getVerticalScrollFactorCompat();
	}

	/**
	 * A true flag marks the index; a false one does nothing beyond the null check `getClass`
	 * implies.
	 */
	public void onIndexChanged(int i, boolean z) {
		final IndexMarker indexMarker = (IndexMarker) target;
		if (z) {
			indexMarker.markIndex(i);
		} else {
			indexMarker.getClass();
		}
	}

	@Override
	public void onVideoSizeChanged(VideoDimensions videoDimensions) {
	}

	/**
	 * It forwards the frame to the renderer's wakeup listener when one is set.
	 */
	@Override
	public void onFrameAvailable() {
		VideoCodecRenderer videoRenderer = (VideoCodecRenderer) this.target;
		WakeupListener wakeupListener = videoRenderer.wakeupListener;
		if (wakeupListener != null) {
			wakeupListener.onWakeup();
		}
	}

	@Override
	public boolean startFling(float f) {
		// A zero velocity starts nothing and returns false. Otherwise the running scroll animation
		// is aborted first and the velocity is truncated to int for `fling`.
		if (f != 0.0f) {
			NestedScrollView nestedScrollView = (NestedScrollView) target;
			stopScroll();
			nestedScrollView.fling((int) f);
			return true;
		}
		return false;
	}

	/**
	 * Works in two passes because removing from `target` while iterating its entry set would
	 * throw. With keys A("x"), B("y") and C("x") and str "x", it returns [tokenA, tokenC] in map
	 * order and leaves only B. If nothing matches, it returns an empty list.
	 */
	public List removeAll(String str) {
		LinkedHashMap linkedHashMap = (LinkedHashMap) target;
		LinkedHashMap linkedHashMap2 = new LinkedHashMap();
		for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
			if (Intrinsics.areEqual(((WorkIdKey) entry.getKey()).workSpecId, str)) {
				linkedHashMap2.put(entry.getKey(), entry.getValue());
			}
		}
		Iterator it = linkedHashMap2.keySet().iterator();
		while (it.hasNext()) {
			linkedHashMap.remove((WorkIdKey) it.next());
		}
		return CollectionsKt.toList(linkedHashMap2.values());
	}

	/**
	 * Nothing happens without a display surface. With one, the first-frame event is posted only if
	 * the dispatcher has a handler, but the flag is set either way.
	 */
	@Override
	public void onFirstFrameRendered() {
		VideoCodecRenderer videoFrameReleaseControl = (VideoCodecRenderer) target;
		Surface surface = videoFrameReleaseControl.displaySurface;
		if (surface != null) {
			VideoEventDispatcher eventDispatcher = videoFrameReleaseControl.eventDispatcher;
			Handler handler = (Handler) eventDispatcher.first;
			if (handler != null) {
				long elapsedRealtime = SystemClock.elapsedRealtime();
				handler.post(new RenderedFirstFrameEvent(eventDispatcher, surface, elapsedRealtime));
			}
			videoFrameReleaseControl.renderedFirstFrameAfterReset = true;
		}
	}

	public ReminderResult getCurrentResult() {
		PurchaseChannel purchaseChannel = (PurchaseChannel) target;
		return (ReminderResult) purchaseChannel.getValue();
	}

	/**
	 * Dispatches on the host's dispatcher.
	 */
	public void notifyDispatcher() {
		DispatcherHost host = (DispatcherHost) target;
		host.dispatcher.dispatch();
	}

	/**
	 * Forwards the mode change only when a menu builder callback is set.
	 */
	@Override
	public void onMenuModeChange(OptionsMenu optionsMenu) {
		ActionMenuView actionMenuView = (ActionMenuView) target;
		DelegatingAdapter delegatingAdapter = actionMenuView.mMenuBuilderCallback;
		if (delegatingAdapter != null) {
			delegatingAdapter.onMenuModeChange(optionsMenu);
		}
	}

	/**
	 * Returns null when no token is stored under the key.
	 */
	public StartToken remove(WorkIdKey workIdKey) {
		return (StartToken) ((LinkedHashMap) target).remove(workIdKey);
	}

	/**
	 * Get-or-create: the first call stores a new token, and later calls with an equal key return
	 * that same token until it is removed.
	 */
	public StartToken tokenFor(WorkIdKey workIdKey) {
		LinkedHashMap linkedHashMap = (LinkedHashMap) target;
		Object token = linkedHashMap.get(workIdKey);
		if (token == null) {
			token = new StartToken(workIdKey);
			linkedHashMap.put(workIdKey, token);
		}
		return (StartToken) token;
	}

	@Override
	public void onResultReceived(int i, Object obj) {
		// Codes 6, 7 and 8 require `obj` to be a `Throwable`; any other object throws
		// `ClassCastException` here.
		if (i == 6 || i == 7 || i == 8) {
			// these result codes carry a Throwable
			Throwable th = (Throwable) obj;
		}
		ProfileInstallReceiver profileInstallReceiver = (ProfileInstallReceiver) target;
		profileInstallReceiver.setResultCode(i);
	}

	/**
	 * Type 26; the target wraps the given dispatcher, and `str` is not stored.
	 */
	public TaskDispatcher(String str, ActionDispatcher4 actionDispatcher4) {
		this.type = 26;
		this.target = new ActionDispatcher4(22, actionDispatcher4);
	}

	// the type decides which target is created
	public TaskDispatcher(int type) {
		this.type = type;
		switch (type) {
		// Type 6 leaves `target` null.
		case 6:
			return;
		case 9: {
			TimeUnit timeUnit = TimeUnit.MINUTES;
			BackgroundRunner backgroundRunner = BackgroundRunner.INSTANCE;
			this.target = new PooledConnections(backgroundRunner);
			return;
		}
		// The flow starts at `ReminderIdle`, which `updateResult` always replaces.
		case 13:
			this.target = StateFlowKt.MutableStateFlow(ReminderIdle.INSTANCE);
			return;
		case 22:
			this.target = new IndexMarker();
			return;
		// The handler is built with a callback on this object but is not stored.
		case 27: {
			this.target = new Object();
			Looper mainLooper = Looper.getMainLooper();
			HandlerCallback handlerCallback = new HandlerCallback(0, this);
			new Handler(mainLooper, handlerCallback);
			return;
		}
		case 28:
			this.target = new LinkedHashMap<>();
			return;
		case 29:
			this.target = new BoundedBuffer(17);
			return;
		// Any type not listed gets a composite of the built-in factory followed by
		// `sharedFactory`.
		default: {
			EncodingMode encodingMode = EncodingMode.DEFAULT;
			ConverterFactory[] factories = {BuiltinConverters.FACTORY, sharedFactory};
			CompositeConverterFactory compositeFactory = new CompositeConverterFactory(factories);
			Charset charset = TextEncodings.DEFAULT_CHARSET;
			this.target = compositeFactory;
			return;
		}
		}
	}

	/**
	 * It notifies detachment and clears the child's animation before removal; a missing child
	 * skips both, but `removeViewAt` still runs.
	 */
	public void removeItemAt(int i) {
		RecyclerView recyclerView = (RecyclerView) this.target;
		View childAt = recyclerView.getChildAt(i);
		if (childAt != null) {
			recyclerView.dispatchChildDetached(childAt);
			childAt.clearAnimation();
		}
		recyclerView.removeViewAt(i);
	}

	@Override
	public void stopScroll() {
		((NestedScrollView) this.target).mScroller.abortAnimation();
	}

	/**
	 * Under the controller's lock, it queues crash handling and waits for it, so concurrent
	 * crashes are handled one at a time. Failures while waiting are swallowed, so this method
	 * returns normally.
	 */
	public void onUncaughtException(CacheSettings cacheSettings, Thread thread, Throwable th) {
		CrashController crashController = (CrashController) this.target;
		synchronized (crashController) {
			Objects.toString(th);
			thread.getName();
			Log.isLoggable("FirebaseCrashlytics", 3);
			long currentTimeMillis = System.currentTimeMillis();
			PendingTask pendingTask = ((TaskQueue) crashController.workers.queue).submit(new CrashHandlingTask(crashController, currentTimeMillis, th, thread, cacheSettings));
			try {
				TaskAwaiter.await(pendingTask);
			} catch (Exception unused) {
			}
		}
	}

	/**
	 * Submits the key and list to the loader as one batch.
	 */
	public void enqueueResult(ResultKey resultKey, List list) {
		ReminderLoader reminderLoader = (ReminderLoader) this.target;
		reminderLoader.submit(new ResultBatch(resultKey, list));
	}

	// retries until the state could be swapped atomically
	public void updateResult(ReminderResult reminderResult) {
		// Idle or failed states are always replaced, a `ResultValue` only by a strictly higher
		// priority, and a cancelled state is kept. Any other state throws. With a current priority
		// of 2, a new result of 3 wins, while another 2 keeps the old value.
		PurchaseChannel purchaseChannel = (PurchaseChannel) this.target;
		Object current;
		Object next;
		do {
			current = purchaseChannel.getValue();
			ReminderResult currentResult = (ReminderResult) current;
			next = currentResult;
			if (!(next instanceof ReminderFailureResult) && !Intrinsics.areEqual(next, ReminderIdle.INSTANCE)) {
				if (!(next instanceof ResultValue)) {
					if (!(next instanceof ReminderCancelled)) {
						throw new NoWhenBranchMatchedException();
					}
				} else if (reminderResult.priority > currentResult.priority) {
					next = reminderResult;
				}
			} else {
				next = reminderResult;
			}
			NullSymbol nullSymbol = ResultKt.NULL;
			// Nulls are passed to `compareAndSet` as `ResultKt.NULL`.
			if (current == null) {
				current = nullSymbol;
			}
			if (next == null) {
				next = nullSymbol;
			}
		} while (!purchaseChannel.compareAndSet(current, next));
	}

	/**
	 * Type 14 wraps the text view in a helper.
	 */
	public TaskDispatcher(TextView textView) {
		this.type = 14;
		this.target = new TextViewHelper(textView);
	}

	/**
	 * Menu providers are asked in order and the first that handles the item stops the loop. It
	 * returns false when no listener is set or none handles the item.
	 */
	@Override
	public boolean onMenuItemSelected(OptionsMenu optionsMenu, MenuItem menuItem) {
		ActionMenuView actionMenuView = (ActionMenuView) target;
		Marker7 marker7 = actionMenuView.mOnMenuItemClickListener;
		if (marker7 != null) {
			ClxListener clxListener = (ClxListener) marker7;
			Toolbar toolbar = (Toolbar) clxListener.owner;
			for (MenuProviderEntry menuProviderEntry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.mMenuHostHelper.menuProviders) {
				if (menuProviderEntry.handler.handleItemSelected()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Fixed positions pass through unchanged; others are shifted by the negated offset, so an
	 * offset of 12 gives `ShiftedPosition(-12, positioned)`.
	 */
	public Positioned shift(Positioned positioned) {
		if (positioned instanceof FixedPosition) {
			return positioned;
		}
		return new ShiftedPosition(-((OffsetSource) this.target).getOffset(), positioned);
	}

	/**
	 * One dropped buffer is counted only while a display surface exists.
	 */
	@Override
	public void onFrameDropped() {
		VideoCodecRenderer videoRenderer = (VideoCodecRenderer) target;
		if (videoRenderer.displaySurface != null) {
			videoRenderer.updateDroppedBufferCounters(0, 1);
		}
	}

	/**
	 * The page callbacks are left empty.
	 */
	@Override
	public void onPageScrolled(int i, float f) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageSelected(int i) {
	}

	/** The settings row click of the types other than 3 (TaskDispatcher keeps type 3). */
	public boolean handleClick(ClickEvent clickEvent) {
			// Posts help-section population to the host's executor; it returns false in every
			// case.
			HostScreen hostScreen = (HostScreen) ((HostReference) target).host;
			((AppCompatHost) hostScreen.executor).execute(new HelpSectionPopulator(hostScreen, 3));
		return false;
	}

	/**
	 * It writes with the target's adapters and settings into a `StringWriter`; an `IOException` is
	 * swallowed, and whatever was written so far is returned.
	 */
	public String toJson(Object obj) {
		StringWriter stringWriter = new StringWriter();
		try {
			TypeRegistryBuilder typeRegistryBuilder = (TypeRegistryBuilder) this.target;
			ObjectJsonWriter jsonWriter = new ObjectJsonWriter(stringWriter, typeRegistryBuilder.adapters, typeRegistryBuilder.indent, typeRegistryBuilder.serializeNulls, typeRegistryBuilder.htmlSafe);
			jsonWriter.write(obj);
			jsonWriter.finish();
			jsonWriter.out.flush();
		} catch (IOException e) {}
		return stringWriter.toString();
	}
}
