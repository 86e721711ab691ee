/*
 * Runs one small UI or storage action on target, chosen by taskId, from a single Runnable. Each
 * case casts target to its own type, and cases without an explicit break never fall into another
 * case. Case 17 is split into its own method, which moves pending key-value changes from a
 * controller to file storage.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The cases of the shrinker-merged TaskRunnable that no caller in the code constructs (its callers
 * build kinds 3, 4, 7, 8, 10, 11, 12, 15, 16, 18 and 20; kind 11, the topic queue's save that
 * ObjectHolder.removeItem posts, is in TaskRunnable); target must be of the type the chosen
 * case casts it to.
 */
public final class TaskRunnableOrphans implements Runnable {
	public final int taskId;
	public final Object target;

	public TaskRunnableOrphans(int i, Object obj) {
		this.taskId = i;
		this.target = obj;
	}

	/**
	 * Clears the pending task first, then takes a snapshot under the controller's lock only when
	 * the entries are marked. It clears the mark while keeping the reference, so a second call
	 * with no new mark writes nothing. The file write runs outside the lock.
	 */
	private final void dispatchPendingMap() {
		Map map = null;
		PlayerController bannerController = (PlayerController) this.target;
		((AtomicReference) bannerController.pendingTask).set(null);
		synchronized(bannerController) {
			if(((AtomicMarkableReference) bannerController.markedEntries).isMarked()) {
				map = ((KeyValueMap) ((AtomicMarkableReference) bannerController.markedEntries).getReference()).snapshot();
				((AtomicMarkableReference) bannerController.markedEntries).set(((AtomicMarkableReference) bannerController.markedEntries).getReference(), false);
			}
		}
		if(map != null) {
			FileStorage fileStorage = (FileStorage) bannerController.storage;
			((MetadataStore) fileStorage.store).writeKeys((String) fileStorage.sessionId, map, bannerController.isInternal);
		}
	}

	@Override
	public final void run() {
		switch(this.taskId) {
			case 0: {
				FloatingActionButton fab = (FloatingActionButton) this.target;
				fab.setTranslationY(0.0f);
				break;
			}
			case 1: {
				MicroBlogPostFetcher microBlogPostFetcher = (MicroBlogPostFetcher) this.target;
				// Runs the TaskRouter kind 11 on the current task queue when there is one.
				// Otherwise it is wrapped in PauseCommand 27 and handed to the background
				// executor.
				TaskRouter runnable = new TaskRouter(11, microBlogPostFetcher);
				TaskQueue coroutinesDiskLruCache = DateRangeUtil.currentQueue();
				if(coroutinesDiskLruCache != null) {
					runnable.runOn(coroutinesDiskLruCache);
					break;
				}
				TaskQueue.backgroundExecutor.execute(new PauseCommand(27, runnable));
				break;
			}
			case 2: {
				PendingReader bufferedReader = (PendingReader) this.target;
				// Decrements the reader's pending count by one.
				int n = bufferedReader.pendingCount - 1;
				bufferedReader.pendingCount = n;
				break;
			}
			case 5: {
				SharedViewModel sharedViewModel = (SharedViewModel) this.target;
				sharedViewModel.refresh();
				break;
			}
			case 6: {
				CompositeTouchListener host = (CompositeTouchListener) this.target;
				host.delegate.cancel();
				break;
			}
			case 9: {
				ErrorViewHolder errorView = (ErrorViewHolder) this.target;
				errorView.view.animate().alpha(0.0f).setInterpolator(AnimationInterpolators.standard).setDuration(250L);
				break;
			}
			case 13: {
				SheetSettleTracker dragSideSheetUtils = (SheetSettleTracker) this.target;
				// The flag is reset before the state check, so a later settle step can be posted
				// again.
				dragSideSheetUtils.continueSettlingPosted = false;
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) dragSideSheetUtils.behavior;
				// The behavior's public setState schedules another settle step while its drag helper
				// still moves and commits the state once it stops; only a sheet still in state 2.
				if(sideSheetBehavior.getState() == 2) {
					sideSheetBehavior.setState(dragSideSheetUtils.targetState);
				}
				break;
			}
			case 14: {
				TextInputLayout textInputLayout = (TextInputLayout) this.target;
				textInputLayout.getEditText().requestLayout();
				break;
			}
			case 17: {
				this.dispatchPendingMap();
				break;
			}
			case 19: {
				WallpaperCollectionAdapter wallpaperCollectionAdapter = (WallpaperCollectionAdapter) this.target;
				WallpaperCollectionActivity wallpaperCollectionActivity = wallpaperCollectionAdapter.hostActivity;
				ArrayList list = wallpaperCollectionAdapter.expandedCategories;
				// With no expanded categories, nothing happens. Otherwise the first section whose
				// key equals the last expanded category is found, and NoSuchElementException is
				// thrown if none matches.
				if(!list.isEmpty()) {
					Iterator iterator = ((Iterable) wallpaperCollectionAdapter.sections).iterator();
					WallpaperSection section;
					do {
						if(!iterator.hasNext()) {
							throw new NoSuchElementException("Collection contains no element matching the predicate.");
						}
						section = (WallpaperSection) iterator.next();
					} while(!Intrinsics.areEqual(CollectionsKt.last(list), section.key));
					SectionedList sectionedIndex = wallpaperCollectionAdapter.sectionIndex;
					SectionItem itemViewInfo = section.headerItem;
					int n = -1;
					// When tailItems exists, the header is searched in the head range [0,
					// headSize) and then in the tail range [tailStart, tailEnd). A tail hit is
					// mapped back to an adapter position: with headSize 10 and tailStart 40, a
					// match at 43 gives 43 - 40 + 10 = 13.
					if(sectionedIndex.tailItems != null) {
						if((n = sectionedIndex.indexOf(itemViewInfo, sectionedIndex.headItems, 0, sectionedIndex.headSize, 4)) == -1) {
							int n3 = sectionedIndex.indexOf(itemViewInfo, sectionedIndex.tailItems, sectionedIndex.tailStart, sectionedIndex.tailEnd, 4);
							if(n3 != -1) {
								n = n3 - sectionedIndex.tailStart + sectionedIndex.headSize;
							}
						}
					} else {
						n = sectionedIndex.indexOf(itemViewInfo, sectionedIndex.headItems, 0, sectionedIndex.size, 4);
					}
					if(n != -1) {
						CollectionMotionLayout motionLayout = wallpaperCollectionActivity.motionLayout;
						if(motionLayout == null) {
							motionLayout = null;
						}
						// The motion layout animates to its end over 300 ms only when it is not
						// already at progress 1.
						if(motionLayout.getProgress() != 1.0f) {
							motionLayout.setTransitionDuration(300);
							motionLayout.animateToEnd();
						}
						RecyclerView recyclerView = wallpaperCollectionActivity.recyclerView;
						if(recyclerView == null) {
							recyclerView = null;
						}
						RecyclerView recyclerView2 = recyclerView;
						// When the target is at or past the last visible item, the scroll goes
						// three positions further. For example, n = 20 with the last visible item
						// at 18 scrolls to 23.
						if(n >= ((GridLayoutManager) recyclerView2.getLayoutManager()).findLastVisibleItemPosition()) {
							n += 3;
						}
						recyclerView2.smoothScrollToPosition(n);
					}
				}
				break;
			}
			case 21: {
				PendingGesture dragHelper = (PendingGesture) this.target;
				dragHelper.event.getAction();
				// The pending gesture's callback is resolved with null.
				dragHelper.callback.onResult(null);
				break;
			}
			default: {
				ResizeGestureHandler resizeGestureHandler = (ResizeGestureHandler) this.target;
				ResizeTarget resizeTarget = (ResizeTarget) resizeGestureHandler.resizeTarget;
				// The default branch posts TaskRouter kind 29 for this handler to the resize
				// target view.
				TaskRouter runnable = new TaskRouter(29, resizeGestureHandler);
				((ResizeTargetView) resizeTarget).postResize(runnable);
			}
		}
	}
}
