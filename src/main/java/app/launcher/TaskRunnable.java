/*
 * Runs one of several unrelated deferred actions when run() is called, with taskId choosing the
 * action and target holding the object it works on. Each case casts target to the type it expects,
 * so a target of the wrong type for its id fails with a ClassCastException. The actions start an
 * animator, send process lifecycle events, launch a refresh, report package changes, tear down a
 * settings screen, save a queue to preferences, drain a task queue, hide a toolbar, flush a
 * pending string and resize a widget. Ids with no case do nothing.
 */
package app.launcher;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.locks.ReentrantLock;
import kotlinx.coroutines.BuildersKt;

public final class TaskRunnable implements Runnable {
	public final int taskId;
	public final Object target;

	public TaskRunnable(int i, Object obj) {
		this.taskId = i;
		this.target = obj;
	}

	/**
	 * Reads the pending string and clears its mark while holding the reference's monitor, so each
	 * marked value is written at most once. The store write happens after the monitor is released.
	 * When the mark is not set, nothing is written.
	 */
	private final void dispatchPendingString() {
		SessionMetadata metrics = (SessionMetadata) this.target;
		String string = null;
		boolean changed = false;
		synchronized((AtomicMarkableReference) metrics.pendingValue) {
			if(((AtomicMarkableReference) metrics.pendingValue).isMarked()) {
				string = (String) ((AtomicMarkableReference) metrics.pendingValue).getReference();
				((AtomicMarkableReference) metrics.pendingValue).set(string, false);
				changed = true;
			}
		}
		if(changed) {
			((MetadataStore) metrics.store).writeValue((String) metrics.sessionId, string);
		}
	}

	@Override
	public final void run() {
		switch(this.taskId) {
			case 3: {
				Animator animator = (Animator) this.target;
				animator.start();
				break;
			}
			case 4: {
				ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
				LifecycleRegistry lifecycleRegistry = processLifecycleOwner.lifecycleRegistry;
				// With no counted starts, this sets dispatchOnStart and sends ON_PAUSE. The stop
				// check below needs both a zero stopCount and that flag, so ON_STOP is sent only
				// once this path has set the flag.
				if(processLifecycleOwner.startCount == 0) {
					processLifecycleOwner.dispatchOnStart = true;
					lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
				}
				if(processLifecycleOwner.stopCount == 0 && processLifecycleOwner.dispatchOnStart) {
					lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
					processLifecycleOwner.dispatchOnStop = true;
				}
				break;
			}
			case 7: {
				ChangeDispatcher viewModel = (ChangeDispatcher) this.target;
				boolean hasActiveObservers = viewModel.hasActiveObservers();
				// compareAndSet runs first, so the flag becomes true even when no observers are
				// active. A launch happens only for the call that flips the flag from false to
				// true while observers are active.
				if(viewModel.refreshPending.compareAndSet(false, true) && hasActiveObservers) {
					ReminderRefreshLambda runner = new ReminderRefreshLambda(viewModel, 0);
					CoroutineScopeImpl coroutineScopeImpl = viewModel.owner.scope;
					if(coroutineScopeImpl == null) {
						coroutineScopeImpl = null;
					}
					LaunchDefaults.launch$default(coroutineScopeImpl, viewModel.coroutineContext, null, runner, 2, null);
				}
				break;
			}
			case 8: {
				ScreenNavigator navigator = (ScreenNavigator) this.target;
				List list = navigator.pendingEvents;
				BatchStore batchStore = (BatchStore) navigator.screenData;
				Iterable iterable = batchStore.feedLists.values();
				ArrayList arrayList = new ArrayList();
				for(Object obj : iterable) {
					FeedList feedList = (FeedList) obj;
					feedList.getClass();
					for(int i = 0; i < feedList.items.size(); ++i) {
						List itemList = feedList.items;
						AppItem appItem = (AppItem) itemList.get(i);
						appItem.getClass();
						// Only AppItem2 items whose itemInfo is among the pending events produce a
						// key, one key per matching item, so two matches in one list add two equal
						// keys.
						if(appItem instanceof AppItem2 && list.contains(appItem.itemInfo)) {
							ItemKeyCompanion feedKey = ItemKey.Companion;
							// For example, a type of 0x02000005 yields ItemKey(5, 2).
							int n3 = feedList.type;
							feedKey.getClass();
							// low 24 bits and top 8 bits of the packed type
							arrayList.add(new ItemKey(0xFFFFFF & n3, n3 >>> 24));
						}
					}
				}
				HomeScreen itemRef = navigator.rootScreen;
				if(itemRef == null) {
					itemRef = null;
				}
				itemRef.onPackagesChanged(PackageChange.CHANGED, arrayList);
				ScopedTask job = navigator.lastFocus;
				if(job == null) {
					job = null;
				}
				job.requestUpdate();
				// Pending events are cleared only after the change notification and the update
				// request, so they are still present while the keys are built.
				list.clear();
				break;
			}
			case 10: {
				SettingsScreen2 settingsScreen = (SettingsScreen2) this.target;
				settingsScreen.recyclerView.setAdapter(null);
				settingsScreen.container.removeView(settingsScreen.root);
				kotlinx.coroutines.CoroutineScopeKt.cancel(settingsScreen.scope, null);
				break;
			}
			case 11: {
				ObjectHolder objectHolder = (ObjectHolder) this.target;
				ArrayDeque arrayDeque = (ArrayDeque) objectHolder.fourth;
				// Holding the deque's monitor keeps it from changing while it is joined. The
				// separator in third follows every element, including the last, so elements a and
				// b with separator ; give "a;b;". commit() writes synchronously.
				synchronized(arrayDeque) {
					SharedPreferences.Editor editor = ((SharedPreferences) objectHolder.first).edit();
					String key = (String) objectHolder.second;
					StringBuilder stringBuilder = new StringBuilder();
					for(String string : (ArrayDeque<String>) objectHolder.fourth) {
						stringBuilder.append(string);
						stringBuilder.append((String) objectHolder.third);
					}
					editor.putString(key, stringBuilder.toString()).commit();
					break;
				}
			}
			case 12: {
				TaskQueue mailExecutor = (TaskQueue) this.target;
				while(true) {
					ArrayDeque pendingTasks = mailExecutor.pending;
					ReentrantLock reentrantLock = mailExecutor.lock;
					// The lock guards only the poll and the idle signal, and each task runs with
					// the lock released.
					reentrantLock.lock();
					QueuedTask writeSignal;
					try {
						writeSignal = (QueuedTask) pendingTasks.poll();
						// An empty queue ends the drain: draining is cleared and waiters on idle
						// are woken before the loop exits.
						if(writeSignal == null) {
							mailExecutor.draining = false;
							mailExecutor.idle.signalAll();
						}
					}
					finally {
						reentrantLock.unlock();
					}
					if(writeSignal == null) break;
					try {
						// keeps the IOException handler below valid for an undeclared throw
						if(false) {
							throw (IOException) null;
						}
						// An IOException from a task is swallowed and the loop goes on to the next
						// task.
						mailExecutor.runTask(writeSignal);
					}
					catch(IOException ignore) {
					}
				}
				break;
			}
			case 15: {
				ToolbarController toolbarController = (ToolbarController) this.target;
				// The toolbar box is set to INVISIBLE (4) only while the activity is not
				// destroyed.
				if(!toolbarController.getActivity().isDestroyed()) {
					toolbarController.getToolbarBox().setVisibility(4);
				}
				break;
			}
			case 16: {
				this.dispatchPendingString();
				break;
			}
			case 18: {
				WorkTask ttlTask = (WorkTask) this.target;
				ttlTask.invoke();
				break;
			}
			case 20: {
				WidgetViewHolder directionalNestedScrollOutputs = (WidgetViewHolder) this.target;
				ViewGroup container = directionalNestedScrollOutputs.frame;
				Object view = null;
				// The widget is resized only when the frame holds exactly one child; with zero or
				// several children nothing changes.
				if(container.getChildCount() == 1) {
					view = (WidgetView) container.getChildAt(0);
				}
				if(view != null) {
					((WidgetView) view).updateWidgetSize(container);
				}
				break;
			}
		}
	}
}
