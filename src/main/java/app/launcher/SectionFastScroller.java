/*
 * A fast-scroll scrollbar for a sectioned list: dragging on the scrollbar view picks a section
 * from the finger's vertical position, moves a floating handle beside the finger and scrolls the
 * RecyclerView to that section's adapter index. A touch down starts a drag, shows the bar through
 * showAnimator and runs pressAnimator. Each move updates touchY, the handle offset, trackTop and
 * the chosen section, and an up or cancel calls finishDrag. The ScaleSpec and the timestamp store
 * both register this object as a listener, and their callbacks run refreshSections, which
 * recomputes the rest position and the gesture bounds and publishes SectionBounds. Fields such as
 * isDragging, touchY, trackTop, currentSectionIndex and scrollMode are shared by all of these
 * paths.
 */
package app.launcher;

import kotlinx.coroutines.BuildersKt;

import androidx.recyclerview.widget.RecyclerView;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.ui.HomeListLayoutManager;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SectionFastScroller extends SectionedScrollbar implements SectionScrollCallback, DrawerCoordinator {
    public final ScaleSpec scaleSpec;
    public final TimestampStore sectionProvider;
    public final SectionLayoutHelper sectionLayoutHelper;

    public final ScrollbarView scrollbarView;
    public final ScrollbarHandle scrollbarHandle;
    public final CompositeTouchListener recyclerHost;
    public final HomeScrollPresenter dragController;
    public final SwipeGestureDetector swipeGestureDetector;

    /**
     * Pixel sizes read once from dimension resources; handleRadius is derived as half of
     * handleDiameter and is used to centre the handle view vertically.
     */
    public final float pressedOffset;
    public final float handleMargin;
    public final float handleDiameter;
    public final float handleRadius;

    /**
     * Drag scroll state: 1 means no section scroll has been requested. The first section change
     * during a drag moves it to 3 and calls scrollToSection, and a further change while it is 3
     * moves it to 2. finishDrag, and scrollToSection with a null section, put it back to 1.
     */
    public int scrollMode;
    /**
     * -1 means no section is selected; touch moves set it and finishDrag resets it.
     */
    public int currentSectionIndex;
    public SectionItem currentSection;
    /**
     * Set on touch down to whether the finger is in the left half of viewWidth. It decides in
     * updateHandlePosition whether the handle uses the fixed pressed offset.
     */
    public boolean startedOnLeft;
    public float lastTouchX;
    public float touchY;
    public float handleOffset;
    /**
     * handleOffset divided by thumbHeight; getScrollOffset uses it to widen or narrow its bell
     * curve, and a value of zero turns deflection off.
     */
    public float handleFraction;
    /**
     * Blend weight in smoothScrollStep and getScrollOffset: at 1 the track goes fully to the
     * target, at 0 it stays at restPosition.
     */
    public float snapFactor;
    public boolean isPinned;
    public boolean isDragging;
    public boolean isSnapping;
    public int scrollOffset;
    /**
     * Thumb position for the list's current scroll offset, recomputed in refreshSections; trackTop
     * returns to it when no drag is active.
     */
    public float restPosition;
    public boolean isBlocking;
    /**
     * Null until the first updateVisibility call, so that first call always starts or reverses
     * showAnimator.
     */
    public Boolean lastVisible;
    /**
     * A touch down below this rectangle's top and outside its left or right edge is consumed
     * without starting a drag.
     */
    public RectF gestureBounds;

    public final ValueAnimator showAnimator;
    public final ValueAnimator pressAnimator;
    public final Handler handler;
    public final HomeListRefreshTask updateTask;
    public TutorialPointer activeSwipe;

    /**
     * One LiveData object stored under two names; refreshSections writes to it only while
     * something observes it.
     */
    public final MutableLiveData sectionStateRef;
    public final MutableLiveData sectionLiveData;
    public List sections;
    public final CallbackList eventBus;

    public static final Companion Companion = new Companion();

    public SectionFastScroller(ScrollbarView view, ScrollbarHandle handle, CompositeTouchListener recyclerHost, HomeScrollPresenter dragController, ScaleSpec scaleSpec, SectionLayoutHelper scrollMode, TimestampStore timestampStore, TextSource fontManager, SwipeConfig swipe) {
        super(view);
        this.scrollbarView = view;
        this.scrollbarHandle = handle;
        this.recyclerHost = recyclerHost;
        this.dragController = dragController;
        this.scaleSpec = scaleSpec;
        this.sectionLayoutHelper = scrollMode;
        this.sectionProvider = timestampStore;
        // The detector keeps the last tap's time and position, which onTouchEvent uses to
        // recognise a double tap.
        this.swipeGestureDetector = new SwipeGestureDetector(this.context, swipe.config, swipe.destinationSource, swipe.target);
        this.pressedOffset = this.resources.getDimension(R.dimen.scrollbar_pressed_offset);
        this.handleMargin = this.resources.getDimension(R.dimen.scrollbar_handle_margin);
        this.handleDiameter = this.resources.getDimension(R.dimen.scrollbar_handle_diameter);
        this.handleRadius = this.handleDiameter / 2.0f;
        // Starts idle with no section selected and an empty section list, so touches are ignored
        // until sections arrive.
        this.scrollMode = 1;
        this.currentSectionIndex = -1;
        this.gestureBounds = new RectF();
        this.sections = SectionDefaults.emptySections;

        // Runs 0 to 1 to show the bar and is reversed to hide it; updateVisibility is the only
        // caller.
        ValueAnimator showAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        showAnim.setDuration(this.resources.getInteger(R.integer.scrollbar_animation_time_press));
        showAnim.setInterpolator(AnimationInterpolators.standard);
        showAnim.addUpdateListener(new PressUpdateListener(this, showAnim, 0));
        this.showAnimator = showAnim;

        // Press animation started on touch down; finishDrag reverses it when animating, and its
        // end listener is attached here.
        ValueAnimator pressAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        pressAnim.setDuration(this.resources.getInteger(R.integer.scrollbar_animation_time_press));
        pressAnim.setInterpolator(AnimationInterpolators.standard);
        pressAnim.addUpdateListener(new PressUpdateListener(this, pressAnim, 1));
        pressAnim.addListener(new PressEndListener(7, this));
        this.pressAnimator = pressAnim;

        // Posts run on the constructing thread's looper, so this must be built on a thread that
        // has one, such as the main thread.
        this.handler = new Handler(Looper.myLooper());
        this.updateTask = new HomeListRefreshTask(this, 1);
        MutableLiveData stateRef = new MutableLiveData();
        this.sectionStateRef = stateRef;
        this.sectionLiveData = stateRef;
        ((ScaleSpecImpl) scaleSpec).listeners.add(this);
        timestampStore.listeners.add(this);

        // Section labels are drawn with the uppercase typeface, and textScale comes from the same
        // style.
        TextStyleSpec style = ((FontManager) fontManager).cachedFontSet.getUppercase();
        this.paint.setTypeface(style.typeface);
        this.textScale = style.scale;

        this.eventBus = new CallbackList();
    }

    /**
     * Visible means a drag or pin is active and there is at least one section. The animator is
     * touched only when that value differs from lastVisible. When showing, a running animator,
     * which is mid-hide, is reversed back; otherwise it starts from 0. Hiding always reverses.
     */
    public final void updateVisibility() {
        boolean visible = (this.isDragging || this.isPinned) && !this.sections.isEmpty();
        Boolean last = this.lastVisible;
        if (last == null || !last.equals(visible)) {
            this.lastVisible = visible;
            if (visible) {
                if (this.showAnimator.isRunning()) this.showAnimator.reverse();
                else this.showAnimator.start();
            } else {
                this.showAnimator.reverse();
            }
        }
    }

    /**
     * Does nothing unless a drag is active. With animate false, the handle offset and track jump
     * straight back to the rest position and the bar is redrawn at once.
     */
    public final void finishDrag(boolean animate) {
        if (!this.isDragging) return;
        this.scrollMode = 1;
        if (animate) {
            this.pressAnimator.reverse();
        } else {
            this.handleOffset = 0.0f;
            this.handleFraction = 0.0f;
            this.trackTop = this.restPosition;
            updateTrackRect();
            invalidateScrollbar();
        }
        // Clearing the section, relaying out the helper and clearing the handle's label must
        // happen before isDragging is cleared, so that updateVisibility sees the drag as ended.
        this.currentSectionIndex = -1;
        this.currentSection = null;
        ((SectionLayoutHelperImpl) this.sectionLayoutHelper).resetLayout(this.scrollbarView);
        this.scrollbarHandle.setCurrentSection(null);
        this.recyclerHost.setBlocking(true);
        this.isDragging = false;
        updateVisibility();
        // The refresh task is posted instead of run inline, so it executes after the current touch
        // dispatch.
        HomeListRefreshTask refreshTask = new HomeListRefreshTask(this, 0);
        this.handler.post(refreshTask);
    }

    /**
     * Moves trackTop one step toward where the finger needs it and returns false only when no step
     * is taken. Above the thumb the target is touchY, clamped to topPadding. Below the thumb's
     * bottom it is touchY minus thumbHeight, clamped to maxTrackHeight minus thumbHeight. With no
     * drag the target is trackTop itself. Example: snapFactor 0.5, restPosition 100, trackTop 150,
     * thumbHeight 50, touchY 300 gives target 250 and position 250·0.5 + 100·0.5 = 175.
     */
    public final boolean smoothScrollStep() {
        float position;
        if (this.isDragging) {
            if (this.touchY < this.trackTop) {
                if (this.touchY >= this.topPadding) {
                    position = (this.touchY * this.snapFactor) + ((1.0f - this.snapFactor) * this.restPosition);
                } else {
                    position = (this.topPadding * this.snapFactor) + ((1.0f - this.snapFactor) * this.restPosition);
                }
            } else if (!(this.touchY > this.trackTop + this.thumbHeight)) {
                // The finger lies within the thumb, so trackTop is left unchanged and the caller
                // skips the redraw.
                return false;
            } else {
                if (this.touchY <= this.maxTrackHeight) {
                    position = ((this.touchY - this.thumbHeight) * this.snapFactor) + ((1.0f - this.snapFactor) * this.restPosition);
                } else {
                    position = ((this.maxTrackHeight - this.thumbHeight) * this.snapFactor) + ((1.0f - this.snapFactor) * this.restPosition);
                }
            }
        } else {
            position = (this.trackTop * this.snapFactor) + ((1.0f - this.snapFactor) * this.restPosition);
        }
        this.trackTop = position;
        updateTrackRect();
        return true;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void setViewportWidth(int width) {
        // A new width changes the label layout and the gesture bounds, so everything is
        // recomputed.
        this.viewWidth = width;
        refreshSections();
    }

    @Override
    public final float getScrollOffset(float position) {
        float deflection = 0.0f;
        float dist = (position - ((this.touchY - this.trackRect.top) + (this.itemHeight / 2)) / this.trackRect.height());
        if (this.handleFraction != 0.0f && (this.isSnapping || this.isDragging)) {
            deflection = (float) Math.pow(2.0d, ((1.0d / this.handleFraction) * ((double) ((-4.0f * dist) * dist))));
            // Layout direction 1 is right-to-left, where the shift goes the other way.
            if (this.scrollbarView.getLayoutDirection() == 1) {
                deflection = -deflection;
            }
            // While snapping back, the shift shrinks with snapFactor so items ease home.
            if (this.isSnapping) {
                deflection *= this.snapFactor;
            }
        }
        return deflection * this.handleOffset;
    }

    @Override
    public final ScrollMetrics getMetrics() {
        return ((ScaleSpecImpl) this.scaleSpec).sectionInfo;
    }

    @Override
    public final void onScrollPositionChanged(ScaleSpec spec) {
        this.scrollOffset = ((ScaleSpecImpl) spec).scrollOffset;
        refreshSections();
    }

    @Override
    public final void drawSections(Canvas canvas) {
        // The swipe-up icon is drawn after the base sections so it sits on top of them.
        super.drawSections(canvas);
        TutorialPointer swipe = this.activeSwipe;
        if (swipe != null) {
            float size = swipe.maxWidth;
            SectionFastScroller owner = (SectionFastScroller) swipe.currentStyle;
            Context context = owner.context;
            if (swipe.layoutInvalidated && owner.isDragging && !owner.sections.isEmpty()) {
                boolean wallpaperState = owner.useDarkIcons;
                // Re-tint the gesture icon only when the wallpaper state changed
                if (!Intrinsics.areEqual((Boolean) swipe.metrics, wallpaperState)) {
                    swipe.metrics = wallpaperState;
                    int color = ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    swipe.textPaint = IconDrawables.fromDrawable(IconDrawable.Companion,
                            DialogSections.tintDrawable(context.getDrawable(R.drawable.ic_ip_act_gesture_swipe_up), color), context);
                }
                IconDrawable icon = (IconDrawable) swipe.textPaint;
                // The icon is a size-by-size square at trackLeft, centred vertically on the
                // finger, and is rotated −45° about the middle of its top edge.
                float anchorX = owner.trackLeft;
                float y = owner.touchY;
                float halfSize = size / 2;
                float top = y - halfSize;
                icon.setBounds((int) anchorX, (int) top, (int) (anchorX + size), (int) (size + top));
                int save = canvas.save();
                canvas.rotate(-45.0f, halfSize + anchorX, top);
                // restoreToCount in finally undoes the rotation even if drawing throws, so later
                // drawing on the canvas is not rotated.
                try {
                    icon.draw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }
    }

    @Override
    public final void onReset() {
    }

    /**
     * Sets how far the handle sits from the track. If the drag started on the left in
     * left-to-right layout, or on the right in right-to-left layout, the offset is pressedOffset
     * alone. Otherwise the finger's distance from the far edge is added, capped so the handle
     * stays clear of the view edge. Example LTR: width 1000, finger x 700, pressedOffset 20 gives
     * 320. With centerX 950, margin 8 and diameter 48 the cap is 886, so 320 stands.
     */
    public final void updateHandlePosition() {
        View view = this.scrollbarView;
        boolean onPressedSide = this.startedOnLeft ^ view.getLayoutDirection() == 1;
        float offset = this.pressedOffset;
        float maxOffset;
        if (onPressedSide) {
            maxOffset = offset;
        } else {
            float x;
            if (view.getLayoutDirection() == 1) {
                offset += this.lastTouchX;
                x = this.viewWidth - this.trackRect.centerX();
            } else {
                offset += this.viewWidth - this.lastTouchX;
                x = this.trackRect.centerX();
            }
            maxOffset = x - this.handleMargin - this.handleDiameter - this.handleMargin;
        }
        if (offset > maxOffset) {
            offset = maxOffset;
        }
        // The lower bound also covers a negative cap when the track is too close to the edge for
        // the handle.
        if (offset < 0.0f) {
            offset = 0.0f;
        }
        this.handleOffset = offset;
        this.handleFraction = offset / this.thumbHeight;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Actions 0 and 2 are MotionEvent down and move, and 1 and 3 are up and cancel. With no
        // sections, down and move are not handled.
        if (action == 0 || action == 2) {
            if (!this.sections.isEmpty()) {
                if (action == 0) {
                    TutorialPointer swipe = this.activeSwipe;
                    // A new touch stops any running swipe hint and removes it.
                    if (swipe != null) ((ValueAnimator) swipe.currentStyleHost).cancel();
                    this.activeSwipe = null;
                    SwipeGestureDetector detector = this.swipeGestureDetector;
                    float touchSlop = detector.touchSlop;
                    // A quick second tap close to the previous one triggers the double-tap action
                    if (event.getEventTime() - detector.lastTapTime <= 300L
                            && Math.abs(event.getX() - detector.lastTapX) <= touchSlop
                            && Math.abs(event.getY() - detector.lastTapY) <= touchSlop
                            && ((SwipeSettings) detector.config).doubleTapEnabled) {
                        Destination page = detector.destinationSource.getScreen();
                        if (page == Destination.HOME || page == Destination.ALL) {
                            LaunchDefaults.launch$default(detector.target, null, null, new SuspendBlock(detector, null, 29), 3, null);
                            // Resetting the tap time means a third quick tap cannot pair with the
                            // second as another double tap.
                            detector.lastTapTime = 0L;
                            return true;
                        }
                    }
                    // Only a down that is not a double tap is stored as the reference for the next
                    // one.
                    detector.lastTapTime = event.getEventTime();
                    detector.lastTapX = event.getX();
                    detector.lastTapY = event.getY();
                    // A down in the bottom corner deadzones is consumed without starting a drag.
                    // Later move events then take the non-dragging path below.
                    if (event.getY() > this.gestureBounds.top && (event.getX() < this.gestureBounds.left || event.getX() > this.gestureBounds.right)) {
                        return true;
                    }
                    this.startedOnLeft = event.getX() < ((float) (this.viewWidth / 2));
                    this.isDragging = true;
                    updateVisibility();
                    this.dragController.updateScrollbarState(this, true);
                    // Only the home list's own layout manager can be locked; any other layout
                    // manager is left scrolling freely.
                    RecyclerView.LayoutManager layoutManager = this.recyclerHost.recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof HomeListLayoutManager)) {
                        layoutManager = null;
                    }
                    HomeListLayoutManager hl = (HomeListLayoutManager) layoutManager;
                    if (hl != null) {
                        hl.scrollLocked = true;
                    }
                    // touchY is set before deltaY is computed, so the down event itself reports a
                    // delta of 0.
                    this.touchY = event.getY();
                    if (!this.pressAnimator.isRunning()) {
                        this.pressAnimator.start();
                    } else {
                        this.pressAnimator.reverse();
                    }
                }
                // Moves report their vertical change since the previous event on the event bus
                // before any drag handling.
                float deltaY = event.getY() - this.touchY;
                this.lastTouchX = event.getX();
                this.touchY = event.getY();
                this.eventBus.post(new ScrollDelta(5, deltaY));
                if (this.isDragging) {
                    updateHandlePosition();
                    if (smoothScrollStep()) {
                        invalidateScrollbar();
                    }
                    float y = event.getY();
                    // Maps y to a section by even slices of the track, clamped to the first and
                    // last section. Example: top 100, height 500, 10 sections, y 330 gives
                    // (330−100)/50 = 4.6, which truncates to section 4.
                    int totalItems = this.sections.size();
                    int index = 0;
                    if (totalItems == 0) {
                        index = -1;
                    } else if (!(y < this.trackRect.top)) {
                        if (y >= this.trackRect.top + this.trackRect.height()) {
                            index = totalItems - 1;
                        } else {
                            index = (int) ((y - this.trackRect.top) / (this.trackRect.height() / ((float) totalItems)));
                        }
                    }
                    // The layout reset, the handle label and the scroll request happen only when
                    // the finger crosses into another section.
                    if (this.currentSectionIndex != index) {
                        this.currentSectionIndex = index;
                        this.currentSection = (SectionItem) this.sections.get(index);
                        ((SectionLayoutHelperImpl) this.sectionLayoutHelper).resetLayout(this.scrollbarView);
                        this.scrollbarHandle.setCurrentSection(this.currentSection != null ? this.currentSection.content : null);
                        if (this.scrollMode == 1) {
                            this.scrollMode = 3;
                            scrollToSection();
                        } else if (this.scrollMode == 3) {
                            this.scrollMode = 2;
                        }
                    }
                    updateHandleView();
                    return true;
                }
                // Without a drag the handle view still follows the finger, but the event is not
                // consumed.
                updateHandleView();
                return false;
            }
            return false;
        } else if (action == 1 || action == 3) {
            // Up and cancel both end the drag with the animated return.
            finishDrag(true);
            return false;
        } else {
            return false;
        }
    }

    /**
     * Does the layout work only when sections exist. The size cache is filled only while it is
     * empty, so it is built once.
     */
    public final void refreshSections() {
        if (!this.sections.isEmpty()) {
            updateLayout();
            updateTextSize();
            if (((HashMap) this.sizeCache.sizes).isEmpty()) {
                this.sizeCache.populate(this.sections, this.paint);
            }
            float deadzoneX = this.resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
            ScaleSpecImpl spec = (ScaleSpecImpl) this.scaleSpec;
            // The gesture rectangle starts one scrollbar height above the end of the scroll range
            // and runs without limit downward, inset by the deadzone on both sides.
            this.gestureBounds = new RectF(deadzoneX, spec.scrollRange - spec.scrollbar.height, this.viewWidth - deadzoneX, Float.MAX_VALUE);
            this.restPosition = getThumbPosition(spec.scrollOffset);
            // During a drag trackTop stays where the finger put it; only restPosition follows the
            // list.
            if (!this.isDragging) {
                this.trackTop = this.restPosition;
            }
            updateTrackRect();
            if (this.sectionStateRef.hasObservers()) {
                Rect trackBounds = new Rect();
                // trackBounds runs from the track to the view's right edge in left-to-right
                // layout, or from 0 to the track's right edge in right-to-left layout. It is one
                // thumb tall at restPosition and rounded outward to whole pixels. handleBounds is
                // the same box moved to the opposite view edge.
                new RectF(this.scrollbarView.getLayoutDirection() == 1 ? 0.0f : this.trackRect.left, this.restPosition, this.scrollbarView.getLayoutDirection() == 1 ? this.trackRect.right : (float) this.viewWidth, this.restPosition + this.thumbHeight).roundOut(trackBounds);
                Rect handleBounds = new Rect(trackBounds);
                handleBounds.offsetTo(this.scrollbarView.getLayoutDirection() == 1 ? (int) (this.viewWidth - handleBounds.width()) : 0, handleBounds.top);
                this.sectionStateRef.setValue(new SectionBounds(handleBounds, trackBounds));
            }
        } else if (this.sectionStateRef.hasObservers()) {
            // With no sections, observers receive null instead of stale bounds.
            this.sectionStateRef.setValue(null);
        }
        invalidateScrollbar();
    }

    /**
     * Applies currentSection while dragging. Without a section it returns to mode 1 and posts
     * nothing.
     */
    public final void scrollToSection() {
        SectionItem section = this.currentSection;
        boolean refresh = true;
        if (section == null) {
            this.scrollMode = 1;
            return;
        }
        if (this.isDragging) {
            HomeScrollPresenter controller = this.dragController;
            ScreenNavigator navigator = controller.layout;
            int targetIndex = section.index;
            CompositeTouchListener host = this.recyclerHost;
            // Index −1 asks the navigator for the root screen, and the presenter's section-cleared
            // path runs only when that navigation reports failure.
            if (targetIndex == -1) {
                if (!navigator.navigateToRoot()) {
                    controller.onSectionCleared();
                }
            } else {
                // Blocking stays on only when a scroll-to-top is pending and restoring the last
                // focused screen succeeds.
                if (controller.scrollToTopPending) {
                    ScopedTask lastFocus = navigator.lastFocus;
                    if (!navigator.setScreen(lastFocus)) {
                        refresh = false;
                    }
                } else {
                    refresh = false;
                }
                int offset = this.scrollOffset;
                RecyclerView.LayoutManager layoutManager = host.recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    layoutManager = null;
                }
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                if (lm != null) {
                    // The list is positioned so the section's first item sits at the stored scroll
                    // offset.
                    lm.scrollToPositionWithOffset(targetIndex, offset);
                }
                SizeSpec sizeSpec = section.content;
                ScopedNode folder = controller.currentFolder;
                if (folder != null) {
                    Iterable children = folder.getChildren();
                    if (children != null) {
                        // In the open folder only children whose default type equals the section's
                        // content stay visible.
                        for (ListItem3 child : (Iterable<ListItem3>) children) {
                            child.setVisible(Intrinsics.areEqual(child.getDefaultType(), sizeSpec));
                        }
                    }
                }
                GlanceAdapterBase screenStore = navigator.screenStore;
                ScopedNode currentScreen = navigator.currentScreen;
                screenStore.notifyItemRangeChanged(0, currentScreen.getChildren().size());
            }
            host.setBlocking(refresh);
        }
        // The update task runs 64 ms later, after every non-null section request, including ones
        // made while no drag is active.
        this.handler.postDelayed(this.updateTask, 64L);
    }

    /**
     * Jumps to the section at the index as if the finger had moved onto it.
     */
    @Override
    public final void scrollToSection(int sectionIndex) {
        // sectionIndex must be a valid index into sections, or List.get throws. scrollMode is left
        // unchanged.
        this.currentSectionIndex = sectionIndex;
        this.currentSection = (SectionItem) this.sections.get(sectionIndex);
        scrollToSection();
    }

    @Override
    public final boolean isVisible() {
        // A running show animator or an active swipe hint keeps this true, so the bar stays drawn
        // until a hide animation ends.
        return this.isDragging || this.isPinned || this.isSnapping || this.showAnimator.isRunning() || this.activeSwipe != null;
    }

    @Override
    public final void onSnapFinished() {
    }

    @Override
    public final List getSections() {
        return this.sections;
    }

    @Override
    public final int getTrackHeight() {
        // The track height reported here is the scale spec's whole scroll range.
        return ((ScaleSpecImpl) this.scaleSpec).scrollRange;
    }

    @Override
    public final void execute() {
        // Callbacks arriving through this method trigger a full refresh.
        refreshSections();
    }

    public final void invalidateScrollbar() {
        this.scrollbarView.invalidate();
    }

    @Override
    public final void onLayoutChanged() {
    }

    /**
     * Places the handle view beside the track centre, pushed out by handleOffset plus the margin.
     * In left-to-right layout it is also moved left by its diameter, because X is its left edge.
     */
    public final void updateHandleView() {
        float x;
        if (this.scrollbarView.getLayoutDirection() == 1) {
            x = this.trackLeft + (this.trackRect.width() / 2.0f) + this.handleOffset + this.handleMargin;
        } else {
            x = (((this.trackLeft + (this.trackRect.width() / 2.0f)) - this.handleOffset) - this.handleMargin) - this.handleDiameter;
        }
        View view = this.scrollbarHandle;
        view.setX(x);
        // Near a section's centre the handle is eased toward it: within half a section the offset
        // is itemHeight·(2·dist)³/2, which equals touchY at dist ±0.5. Example: dist 0.25 gives
        // 0.0625 section heights below centre instead of 0.25. Beyond that it follows the finger,
        // and subtracting handleRadius centres it on the point.
        float itemHeight = this.trackRect.height() / ((float) this.sections.size());
        float center = this.trackRect.top + (itemHeight * (((float) this.currentSectionIndex) + 0.5f));
        float dist = (this.touchY - center) / itemHeight;
        view.setY((dist > 0.5f || dist < -0.5f ? this.touchY : center + (itemHeight * (((float) Math.pow((double) (dist * 2.0f), 3.0d)) / 2.0f))) - this.handleRadius);
        view.invalidate();
    }

    /**
     * Holds no members; the class keeps it in one shared static instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
