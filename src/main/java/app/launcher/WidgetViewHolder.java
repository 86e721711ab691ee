/*
 * Holds a FrameLayout item view that shows at most one widget view for a ClassSourceRecord.
 * updateWidgetView chooses what to show, using the WidgetHostManager taken from Koin's root scope:
 * a loading view, a could-not-restore view, a cached or newly built host view, or nothing. It then
 * swaps that view into the frame. Size changes reported to the layout listener repost
 * layoutRunnable. If the chosen widget still sits in another holder that is attached, the swap
 * waits until that holder detaches and then runs again, but only while item still refers to the
 * same record.
 */
package app.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import org.koin.core.component.KoinComponent;

public final class WidgetViewHolder
	extends ItemViewHolder
	implements Marker, View.OnLayoutChangeListener, KoinComponent {

	public final Context context;
	public final FrameLayout frame;
	/**
	 * takeOverOnDetach compares this field by identity to decide whether a deferred takeover still
	 * applies.
	 */
	public ClassSourceRecord item;
	public final TaskRunnable layoutRunnable;
	public final WidgetHostManager widgetHost;

	public WidgetViewHolder(View view,
		WidgetHostTileViewModel widgetHostTileViewModel,
		PreferenceStore preferenceStore,
		SurveyStepNine surveyStepNine) {
		super(view);

		this.widgetHost = (WidgetHostManager) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(
			Reflection.getOrCreateKotlinClass(WidgetHostManager.class), null, null);

		this.context = view.getContext();
		// Throws ClassCastException unless the item view is a FrameLayout.
		this.frame = (FrameLayout) view;

		this.layoutRunnable = new TaskRunnable(20, this);

		((TileActionHandler) preferenceStore).bindClickListener(widgetHostTileViewModel, view);
		((TileActionHandler) preferenceStore).bindLongClickListener(widgetHostTileViewModel, view);

		// The touch listener is optional; a null surveyStepNine leaves touch handling unchanged.
		if (surveyStepNine != null) {
			view.setOnTouchListener(surveyStepNine);
		}

		view.addOnLayoutChangeListener(this);
	}

	@Override
	public final Koin getKoin() {
		// Returns the global Koin instance, the same one the constructor used to resolve
		// widgetHost.
		return KoinJavaComponent.getKoin();
	}

	@Override
	public final void onLayoutChange(View view,
		int left, int top, int right, int bottom,
		int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Only re-run the layout task when the size actually changed.
		if ((right - left == oldRight - oldLeft
			&& bottom - top == oldBottom - oldTop)) {
			// For example, a move from (0,0,100,50) to (10,0,110,50) keeps width 100 and height
			// 50, so nothing is posted.
			return;
		}

		View itemView = super.itemView;

		// Removing before posting collapses a burst of size changes into one pending run.
		itemView.removeCallbacks(this.layoutRunnable);
		itemView.post(this.layoutRunnable);
	}

	public final WidgetView updateWidgetView(ClassSourceRecord classSourceRecord) {
		FrameLayout frameLayout = this.frame;

		// Precondition: the frame holds zero or one child. With more, the method throws before it
		// changes anything.
		if (!(frameLayout.getChildCount() <= 1)) {
			throw new IllegalStateException(
				"Widget frame must not have more than one widget view child.");
		}

		// child is the view shown now; it is compared at the end with the chosen view to decide
		// whether the frame changes.
		WidgetView child = frameLayout.getChildCount() == 1
			? (WidgetView) frameLayout.getChildAt(0)
			: null;

		WidgetView widgetView;

		WidgetHostManager widgetHost = (WidgetHostManager) this.widgetHost;

		ComponentInfo componentInfo = classSourceRecord.componentInfo;

		int i = classSourceRecord.appWidgetId;

		WidgetSession widgetSession = widgetHost.getCurrentHost();

		// With no current host or in safe mode, widgetView stays null, and any current child is
		// removed at the end.
		if (widgetSession == null
			|| widgetHost.context.getPackageManager().isSafeMode()) {
			widgetView = null;
		}
		else {
			Context context = this.context;

			WidgetContext options = new WidgetContext(context);

			int i2 = classSourceRecord.flags;

			// The 256 bit is checked before the low six bits. For example, flags 257 shows
			// LoadingWidget and flags 1 shows CouldNotRestoreView.
			if ((i2 & 256) == 256) {
				widgetView = new LoadingWidget(context);

				WidgetHostManager.showWidget(widgetView, classSourceRecord, this);
			}
			else if ((i2 & 63) != 0) {
				widgetView = new CouldNotRestoreView(context);

				WidgetHostManager.showWidget(widgetView, classSourceRecord, this);
			}
			else {
				// Cached widget view for this id; placeholders are not reused here.
				WidgetItem placeholderItem = (WidgetItem) widgetSession.viewCache.get(i);
				if (placeholderItem == null || placeholderItem instanceof PlaceholderItem) {
					placeholderItem = null;
				}

				ClassSourceRecord widgetItemInfo;
				// The cached view is reused as is only for an equal record with the same
				// instanceId. It is re-pointed at this holder without calling showWidget.
				if (placeholderItem != null
					&& (widgetItemInfo = placeholderItem.getWidgetItemInfo()) != null
					&& widgetItemInfo.equals(classSourceRecord)
					&& widgetItemInfo.instanceId == classSourceRecord.instanceId) {
					placeholderItem.setWidgetContainer(this);

					widgetView = placeholderItem;
				}
				else {
					AppWidgetManager mAppWidgetManager = widgetHost.appWidgetManager;

					// Without an AppWidgetManager no provider can be looked up, so nothing is
					// shown.
					if (mAppWidgetManager == null) {
						widgetView = null;
					}
					else {
						AppWidgetProviderInfo mProviderInfo = mAppWidgetManager.getAppWidgetInfo(i);
						ComponentName componentName2 = mProviderInfo != null ? mProviderInfo.provider : null;

						// A missing provider info, or a provider that differs from the record's,
						// starts a restore and shows a loading view meanwhile.
						if (mProviderInfo == null
							|| !Intrinsics.areEqual(componentName2, componentInfo.provider)) {
							// The id is bound to another provider: release it before restoring.
							if (mProviderInfo != null
								&& !Intrinsics.areEqual(mProviderInfo.provider, componentInfo.provider)) {
								widgetHost.backupHelper.appWidgetSystem.deleteWidgetId(i);
							}

							WidgetRestorer mRestorer = widgetHost.backupHelper;

							// The restore is launched without waiting, so this call returns the
							// loading view at once.
							LaunchDefaults.launch$default(mRestorer.widgetEntityStore, null, null, new RestoreWidgetCoroutine(mRestorer, classSourceRecord, 0), 3, null);

							widgetView = new LoadingWidget(context);

							WidgetHostManager.showWidget(widgetView, classSourceRecord, this);
						}
						else {
							SparseArray sizes = widgetHost.sizes;

							// Resize bounds are computed once per widget id and kept in sizes;
							// later calls with that id skip the work.
							if (sizes.indexOfKey(i) < 0) {
								sizes.put(i, WidgetSizeUtils.computeResizeBounds(
									mProviderInfo, options, classSourceRecord.isFallbackIcon()));
							}

							// This is reached when the cached view matches by equals but has a
							// different instanceId, so it is shown again through showWidget.
							if (placeholderItem != null
								&& Intrinsics.areEqual(placeholderItem.getWidgetItemInfo(), classSourceRecord)) {
								WidgetHostManager.showWidget(placeholderItem, classSourceRecord, this);

								widgetView = placeholderItem;
							}
							else {
								widgetView = (WidgetItem) widgetSession.viewCache.get(i);
								if (widgetView == null || widgetView instanceof PlaceholderItem) {
									widgetView = null;
								}

								if (widgetView == null) {
									// When deferred is false, only a placeholder with the deferred
									// background is built and cached; createView runs only when
									// deferred is true.
									if (!widgetSession.deferred) {
										PlaceholderItem placeholderItem2 = new PlaceholderItem(options);
										placeholderItem2.setWillNotDraw(false);

										placeholderItem2.setBackgroundResource(
											R.drawable.box_rounded_widget_deferred);

										placeholderItem2.setAppWidget(i, mProviderInfo);

										SparseArray viewCache = widgetSession.viewCache;

										viewCache.put(i, placeholderItem2);
										widgetView = placeholderItem2;
									}
									else {
										try {
											WidgetItem microSession = (WidgetItem) widgetSession.createView(options, i, mProviderInfo);
											widgetView = microSession;
										}
										catch (Exception exc) {
											// Only a TransactionTooLargeException or
											// DeadObjectException cause gets the fallback. Any
											// other failure is logged and nothing is shown.
											if (!(exc.getCause() instanceof TransactionTooLargeException)
												&& !(exc.getCause() instanceof DeadObjectException)) {
												ErrorLogger.log(exc);
												widgetView = null;
											}
											else {
												// Host binder failed: fall back to a plain view that rebinds later.
												WidgetItem widgetItem2 = (WidgetItem) widgetSession.viewCache.get(i);
												// Unlike the earlier lookups, this one reuses any
												// cached entry, including a placeholder.
												widgetView = widgetItem2;

												if (widgetView == null) {
													widgetItem2 = new WidgetItem(options);
													widgetView = widgetItem2;

													SparseArray viewCache2 = widgetSession.viewCache;

													viewCache2.put(i, widgetView);
												}

												widgetItem2.setAppWidget(i, mProviderInfo);
												widgetItem2.rebind();
											}
										}
									}
								}

								if (widgetView == null) {
									widgetView = null;
								}
								else {
									WidgetHostManager.showWidget(widgetView, classSourceRecord, this);
								}
							}
						}
					}
				}
			}
		}

		// An identical view leaves the frame untouched; otherwise the old child is removed and the
		// chosen view, if any, is added.
		if (widgetView == null) {
			if (child != null) {
				frameLayout.removeView(child.asView());
			}
		}
		else if (!Intrinsics.areEqual(child, widgetView)) {
			if (child != null) {
				frameLayout.removeView(child.asView());
			}

			ViewParent parent = widgetView.asView().getParent();
			ViewGroup viewGroup = parent instanceof ViewGroup
				? (ViewGroup) parent
				: null;

			// A view can have only one parent, so it is taken from a previous parent that is
			// detached. A parent that is still attached keeps it.
			if (viewGroup != null) {
				if (viewGroup.isAttachedToWindow()) {
					Logger3.logger.warn(
						"Attempted to steal widget from a previous WidgetViewHolder which is still attached");

					// The widget comes over once that holder leaves the window (a replaced row
					// does after its remove animation), if this holder still shows the record.
					takeOverOnDetach(viewGroup, classSourceRecord);

					// By this point the old child has already been removed, so this frame stays
					// empty while the other holder keeps the widget.
					return null;
				}

				viewGroup.removeView(widgetView.asView());
			}

			frameLayout.addView(widgetView.asView());
		}

		return widgetView;
	}

	/**
	 * Shows the record's widget here once the previous holder's frame, which still holds it, is
	 * detached from the window (posted, so the detaching hierarchy is not changed while it runs).
	 */
	private void takeOverOnDetach(ViewGroup previous, ClassSourceRecord record) {
		previous.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {
			}

			@Override
			public void onViewDetachedFromWindow(View view) {
				// Removing the listener first makes it fire once, even if the previous frame is
				// attached and detached again.
				view.removeOnAttachStateChangeListener(this);
				itemView.post(() -> {
					// If the holder was bound to another record in the meantime, the takeover is
					// dropped.
					if (item == record) {
						// The whole selection runs again, so the widget is taken only if its old
						// parent is no longer attached.
						updateWidgetView(record);
					}
				});
			}
		});
	}

	@Override
	public final String toString() {
		// Reports only the bound item, which is null until a record is assigned.
		return "Wvh(i=" + this.item + ")";
	}
}
