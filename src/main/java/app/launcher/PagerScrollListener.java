/*
 * Reacts to RecyclerView scroll events in one of several ways, chosen by `kind` when the listener
 * is built. Kind 0 keeps a calendar picker's month title and month position in step with the
 * scrolled month. Kind 2 reports the snapped page to a page-change handler. Kind 3 drives a themes
 * carousel: it scales the visible cards, blends the apply button's colors between neighbouring
 * themes, updates the button's label and icon and plays haptics when the snapped theme changes,
 * and forwards scroll-state changes to the presenter. Kind 1 reacts only to scroll-state changes.
 */
package app.launcher;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Job;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.themes.ThemesActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import kotlin.Lazy;

public final class PagerScrollListener extends RecyclerScrollListener {
    /**
     * Picks the branch in both callbacks; kinds with no case in a callback make that callback do
     * nothing.
     */
    public final int kind;
    /**
     * Cast to a different type per kind, so it must match the variant given to the constructor or
     * the first callback throws ClassCastException.
     */
    public final Object host;
    /**
     * Like host, its type depends on kind: a calendar adapter, a paging list, a list controller or
     * an easing curve.
     */
    public final Object target;

    /**
     * Generic constructor; the caller must pair variant with objects whose types match that
     * variant's casts.
     */
    public PagerScrollListener(int variant, Object target, Object host) {
        this.kind = variant;
        this.target = target;
        this.host = host;
    }

    /**
     * Kind 0: the host is the calendar picker and the target is the adapter whose bounds give the
     * first month.
     */
    public PagerScrollListener(CalendarPicker host, com.google.android.material.datepicker.CEm4NqQ4lBAwgpNo target) {
        this.kind = 0;
        this.host = host;
        this.target = target;
    }

    /**
     * Kind 3: the target is the default easing curve, which later shapes how much each card
     * shrinks.
     */
    public PagerScrollListener(ThemesActivity host) {
        this.kind = 3;
        this.host = host;
        this.target = AnimationInterpolators2.DEFAULT;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                com.google.android.material.datepicker.CEm4NqQ4lBAwgpNo adapter = (com.google.android.material.datepicker.CEm4NqQ4lBAwgpNo) this.target;
                CalendarPicker theirHost = (CalendarPicker) this.host;
                int dy2;
                // The month offset comes from one of two layout manager queries chosen by
                // horizontal direction: negative dx uses Gwhvf7KG1kn2sYK1BuXbdAOO2sR5, otherwise
                // yISfTP2Kot5tqQGR2x9YG4vT.
                if (dx < 0) {
                    dy2 = ((LinearLayoutManager) theirHost.monthsRecycler.getLayoutManager()).Gwhvf7KG1kn2sYK1BuXbdAOO2sR5();
                } else {
                    dy2 = ((LinearLayoutManager) theirHost.monthsRecycler.getLayoutManager()).yISfTP2Kot5tqQGR2x9YG4vT();
                }
                // The range start is copied before field 2 (MONTH) is advanced by the offset, so
                // the adapter's bounds are not moved; an offset of 3 gives the third month after
                // the start.
                Calendar cal = CalendarUtils.copyCalendar(adapter.qkgqicFAmegTL0.start.firstDay);
                cal.add(2, dy2);
                theirHost.currentMonth = new CalendarMonth(cal);
                Calendar calendar = CalendarUtils.copyCalendar(adapter.qkgqicFAmegTL0.start.firstDay);
                calendar.add(2, dy2);
                // Field 5 (DAY_OF_MONTH) set to 1 pins the title calendar to the first day of the
                // shown month.
                calendar.set(5, 1);
                Calendar firstDay = CalendarUtils.copyCalendar(calendar);
                int month = firstDay.get(2);
                int year = firstDay.get(1);
                int daysInWeek = firstDay.getMaximum(7);
                int daysInMonth = firstDay.getActualMaximum(5);
                long timeInMillis = firstDay.getTimeInMillis();
                // The title text is built only from the first day's millisecond time.
                String monthName = DelayUtil.formatMonthYear(firstDay.getTimeInMillis());
                theirHost.monthTitle.setText(monthName);
                CalendarMonth shownMonth = theirHost.currentMonth;
                CalendarBounds bounds = adapter.qkgqicFAmegTL0;
                // Tells the host how many months the shown month lies after the range start.
                theirHost.setMonthPosition(bounds.start.monthsUntil(shownMonth));
                return;
            }
            case 2: {
                AlertContext pager = (AlertContext) this.target;
                // No snap view means no page is reported; otherwise onPageSelected runs on every
                // scroll frame, even when the page is unchanged.
                View snapView = ((SnapFinder) pager.helper).findSnapView(pager.getLayoutManager());
                if (snapView != null) {
                    int position = pager.getLayoutManager().getPosition(snapView);
                    PageChangeHandler pageHandler = (PageChangeHandler) this.host;
                    pageHandler.onPageSelected(position);
                    return;
                }
                return;
            }
            case 3: {
                ThemesActivity themesActivity = (ThemesActivity) this.host;
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                // Without a layout manager nothing can be measured, so the whole update is
                // skipped.
                if (layoutManager != null) {
                    RecommendationConfigRepository pagerSnapHelper = themesActivity.snapHelper;
                    if (pagerSnapHelper == null) pagerSnapHelper = null;
                    View findSnapView = pagerSnapHelper.findSnapView(layoutManager);
                    if (findSnapView != null) {
                        int position = layoutManager.getPosition(findSnapView);
                        RecommendationConfigRepository pagerSnapHelper2 = themesActivity.snapHelper;
                        if (pagerSnapHelper2 == null) pagerSnapHelper2 = null;
                        int snapDistance = pagerSnapHelper2.calculateDistanceToFinalSnap(layoutManager, findSnapView)[0];
                        RecommendationConfigRepository pagerSnapHelper3 = themesActivity.snapHelper;
                        if (pagerSnapHelper3 == null) pagerSnapHelper3 = null;
                        AxisHelper axisHelper = pagerSnapHelper3.getOrientationHelper(layoutManager);
                        // Offset is the snap distance as a fraction of the item size, and its sign
                        // picks the neighbour: a distance of -30 px on a 300 px item gives -0.1,
                        // so nextPosition is position + 1.
                        float offset = ((float) snapDistance) / axisHelper.getMeasurement(findSnapView);
                        int nextPosition = position + (offset < 0.0f ? 1 : offset > 0.0f ? -1 : 0);
                        // Blend factor for the button colors, taken from the colour curve applied
                        // to the offset's magnitude.
                        float interpolation = themesActivity.colorInterpolator.getInterpolation(Math.abs(offset));
                        float centerX = rv.getWidth() / 2.0f;
                        LoaderOwner recommendationPresenter = themesActivity.presenter;
                        float baseScale = ((ItemLayoutState) (recommendationPresenter == null ? null : recommendationPresenter).layoutState.currentValue()).scale;
                        int childCount = rv.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt2 = rv.getChildAt(i);
                            int left3 = childAt2.getLeft();
                            // A child's centre distance from the list centre, over half the list
                            // width plus half the child's size, capped at 1: with width 1000
                            // (centre 500) and a 300 px child centred at 800, the ratio is 300 /
                            // 650 ≈ 0.46.
                            float distanceRatio = Math.min(1.0f, Math.abs(centerX - ((childAt2.getRight() + left3) / 2.0f)) / ((centerX + (axisHelper.getMeasurement(childAt2) / 2.0f))));
                            // Cards shrink by at most 12%: an eased ratio of 1 gives 0.88, and the
                            // result is multiplied by the presenter's base scale.
                            float interpolation2 = 1.0f - (((EasingInterpolator) this.target).getInterpolation(distanceRatio) * 0.120000005f);
                            childAt2.setScaleX(interpolation2 * baseScale);
                            childAt2.setScaleY(interpolation2 * baseScale);
                        }
                        // At either end of the list there is no neighbour to blend toward, so card
                        // scaling is applied but the colors stay as they are.
                        if (nextPosition < 0) {
                            return;
                        }
                        RecommendationPresenter presenter3 = themesActivity.presenter;
                        if (nextPosition >= (presenter3 == null ? null : presenter3).themes.count) {
                            return;
                        }
                        Toolbar currentColors = ((AnimationScope) (presenter3 == null ? null : presenter3).themes.get(position)).colors;
                        RecommendationPresenter presenter4 = themesActivity.presenter;
                        Toolbar nextColors = ((AnimationScope) (presenter4 == null ? null : presenter4).themes.get(nextPosition)).colors;
                        // Both colors move from the current theme toward the neighbouring one by
                        // the same blend factor.
                        int backgroundColor = ColorUtils2.blendColors(interpolation, currentColors.backgroundColor, nextColors.backgroundColor);
                        int foregroundColor = ColorUtils2.blendColors(interpolation, currentColors.foregroundColor, nextColors.foregroundColor);
                        CustomExtendedFab customExtendedFab = themesActivity.applyButton;
                        if (customExtendedFab == null) customExtendedFab = null;
                        customExtendedFab.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                        customExtendedFab.setIconTint(ColorStateList.valueOf(foregroundColor));
                        // Ripple uses the foreground RGB with alpha (int)(255 * 0.15) = 38.
                        customExtendedFab.setRippleColor(ColorStateList.valueOf((foregroundColor & 16777215) | (((int) (255 * 0.15f)) << 24)));
                        customExtendedFab.setTextColor(foregroundColor);
                        // Label, icon and haptics change only when the snapped theme differs from
                        // the stored one; storing it below stops later frames on the same page
                        // from repeating this.
                        if (position != themesActivity.selectedPosition) {
                            RecommendationPresenter presenter5 = themesActivity.presenter;
                            boolean isUnlocked = ((AnimationScope) (presenter5 == null ? null : presenter5).themes.get(position)).unlocked;
                            TextView label = themesActivity.applyButton;
                            MaterialButton button = themesActivity.applyButton;
                            // An unlocked theme offers apply with a done icon; a locked one shows
                            // promo text from the lazily created pro presenter, called with 6 and
                            // false, and the pro icon.
                            if (isUnlocked) {
                                (label == null ? null : label).setText(themesActivity.getString(R.string.theme_button_apply));
                                (button == null ? null : button).setIconResource(R.drawable.ic_ip_act_done);
                            } else {
                                (label == null ? null : label).setText(((ProPresenter) ((Lazy) themesActivity.proPresenter).getValue()).createPromoText(6, false).text);
                                (button == null ? null : button).setIconResource(R.drawable.ic_ip_act_niagara_pro);
                            }
                            themesActivity.selectedPosition = position;
                            HapticEffect haptics = themesActivity.haptics;
                            RecyclerView themesList = themesActivity.themesList;
                            if (themesList == null) themesList = null;
                            // Haptic feedback is played on the themes list once for each change of
                            // the selected theme.
                            haptics.perform(themesList);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int state) {
        switch (this.kind) {
            case 1: {
                ListController controller = (ListController) this.target;
                // Every state change cancels the pending job, and the field is reassigned
                // afterwards, so no stale job reference survives.
                Job task = controller.callbackRegistry;
                BackgroundTask launched = null;
                if (task != null) {
                    task.cancel(null);
                }
                // Only state 0 (idle) starts a new suspend action in the host's scope; other
                // states leave the field null.
                if (state == 0) {
                    LayoutHost layoutHost = (LayoutHost) this.host;
                    launched = LaunchDefaults.launch$default(layoutHost.scope, null, null,
                            new SuspendAction(controller, layoutHost, rv, null, 8), 3, null);
                }
                controller.callbackRegistry = launched;
                break;
            }
            case 3: {
                // Kind 3 passes the raw scroll state integer to the presenter's scroll state
                // holder.
                LoaderOwner recommendationPresenter = ((ThemesActivity) this.host).presenter;
                PurchaseChannel scrollState = (recommendationPresenter == null ? null : recommendationPresenter).scrollState;
                Integer newState = state;
                scrollState.updateValue(null, newState);
                break;
            }
        }
    }

}
