/*
 * Maps an integer tile kind to a newly built view holder. createTile first tries createClockTile,
 * which covers the clock and glance kinds and returns null for any other kind. Only after that
 * does it check the remaining kinds one by one, mostly inflating a layout into the given parent. A
 * kind that neither method knows ends in a SwitchCaseException wrapping a TileKindException.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import com.airbnb.lottie.LottieAnimationView;

public final class TileFactory {
    /**
     * Returns null rather than throwing for an unknown kind, so createTile can fall through to its
     * own checks. Kinds 41 and 70 to 78 are handled, and ClockTile takes a style number: 70 gives
     * 0, 76 gives 1, 73 gives 2 and 71 gives 3.
     */
    public static CardViewHolder createClockTile(int i, ViewGroup viewGroup, SurveyStepNine onboardingStepContainerFragmentCallback, boolean z) {
        TileKindException.Companion.getClass();
        // 41 selects ClockTileViewModel. 77 and 78 share AtAGlanceTileViewModel, with a
        // custom-clock or a no-clock layout and a trailing 0 or 1.
        if (i == 41) {
            return new ClockTileViewModel(viewGroup, onboardingStepContainerFragmentCallback, z);
        }
        if (i == 77) {
            return new AtAGlanceTileViewModel(R.layout.home_tile_at_a_glance_custom_clock_widget, viewGroup, onboardingStepContainerFragmentCallback, z, 0);
        }
        if (i == 78) {
            return new AtAGlanceTileViewModel(R.layout.home_tile_at_a_glance_no_clock, viewGroup, onboardingStepContainerFragmentCallback, z, 1);
        }
        switch (i) {
            case 70:
                return new ClockTile(0, viewGroup, onboardingStepContainerFragmentCallback, z);
            case 71:
                return new ClockTile(3, viewGroup, onboardingStepContainerFragmentCallback, z);
            case 72:
                return new DayOfWeekGlanceViewHolder(viewGroup, onboardingStepContainerFragmentCallback, z);
            case 73:
                return new ClockTile(2, viewGroup, onboardingStepContainerFragmentCallback, z);
            case 74:
                return new VerticalClockTile(viewGroup, onboardingStepContainerFragmentCallback, z);
            case 75:
                return new MinimalistGlanceTile(viewGroup, onboardingStepContainerFragmentCallback, z);
            case 76:
                return new ClockTile(1, viewGroup, onboardingStepContainerFragmentCallback, z);
            default:
                return null;
        }
    }

    public static IconSource createTile(int i, ViewGroup viewGroup, PreferenceStore preferenceStore, SurveyStepNine onboardingStepContainerFragmentCallback) {
        // The last flag is always true here. For example, kind 41 yields
        // ClockTileViewModel(viewGroup, callback, true).
        CardViewHolder clockTile = createClockTile(i, viewGroup, onboardingStepContainerFragmentCallback, true);
        if (clockTile != null) {
            return clockTile;
        }
        TileKindException.Companion.getClass();
        // Kinds 0, 67, 52 and 55 use the DefaultTileViewModel constructor that takes two booleans
        // and a number. They differ only in layout, flags and that number.
        if (i == 0) {
            return new DefaultTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_default), false, true, 20);
        }
        if (i == 40) {
            return new ViewAnchor(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_padding), false);
        }
        if (i == 43) {
            return new NotificationPreviewTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_notification_preview), false, 2, 48);
        }
        // Kinds 4, 47 and the final kind 1 use the other DefaultTileViewModel constructor, which
        // takes two integers.
        if (i == 4) {
            return new DefaultTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_default), 4, 24);
        }
        // Kinds 2 and 5 inflate the same secondary-text layout and differ only in the third
        // argument, 2 versus 4. Kind 3 uses the same form with the indented layout.
        if (i == 2) {
            return new ContentViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_secondary_text), 2, 24);
        }
        if (i == 5) {
            return new ContentViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_secondary_text), 4, 24);
        }
        // TileGroupViewModel, PopupTileViewModel, EmptyTileViewModel and
        // TileWithSecondaryButtonHolder receive the parent itself rather than an inflated view.
        if (i == 42) {
            return new TileGroupViewModel(preferenceStore, viewGroup);
        }
        if (i == 46) {
            View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_section_header);
            // The accessibility heading is marked only when FeatureFlags.headingsEnabled is on;
            // otherwise the header view is returned as inflated.
            if (FeatureFlags.headingsEnabled) {
                view.setAccessibilityHeading(true);
            }
            return new BaseViewHolder(preferenceStore, view, false);
        }
        if (i == 60) {
            return new ContentTextViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_headline), 8);
        }
        if (i == 59) {
            return new TileWithSecondaryButtonHolder(preferenceStore, viewGroup, viewGroup.getContext().getDrawable(R.drawable.ic_ip_act_delete));
        }
        // 44 and 65 build the same popup holder and differ only in its final flag.
        if (i == 44) {
            return new PopupTileViewModel(preferenceStore, viewGroup, false);
        }
        if (i == 65) {
            return new PopupTileViewModel(preferenceStore, viewGroup, true);
        }
        if (i == 66) {
            return new BaseViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.dialog_sheet_header), false);
        }
        if (i == 67) {
            return new DefaultTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.calendar_tile_button), false, false, 20);
        }
        if (i == 47) {
            return new DefaultTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.popup_tile_default), 3, 8);
        }
        if (i == 50) {
            return new BaseViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.popup_tile_empty_state), true);
        }
        if (i == 62) {
            return new NotificationPreviewTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.popup_tile_notification_preview), true, 3, 16);
        }
        if (i == 51) {
            return new BaseViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_text_only), true);
        }
        if (i == 52) {
            return new DefaultTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_custom_icon), false, false, 20);
        }
        if (i == 53) {
            View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_widget_preview);
            return new WidgetPreviewTileViewModel(preferenceStore, view);
        }
        if (i == 54) {
            View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_widget);
            // Kinds 54 and 56 inflate the same widget layout. 54 passes the callback and 8, while
            // 56 passes null and 4.
            return new WidgetHostTileViewModel(view, preferenceStore, onboardingStepContainerFragmentCallback, 8);
        }
        if (i == 55) {
            return new DefaultTileViewModel(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.popup_tile_default), false, true, 4);
        }
        if (i == 56) {
            View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_widget);
            return new WidgetHostTileViewModel(view, preferenceStore, null, 4);
        }
        if (i == 57) {
            View view = LazyFactory.inflate(viewGroup, R.layout.popup_tile_widget_placeholder);
            return new ViewAnchor(preferenceStore, view, true);
        }
        if (i == 58) {
            return new EmptyTileViewModel(preferenceStore, viewGroup);
        }
        if (i == 3) {
            return new ContentViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.home_tile_indented), 2, 24);
        }
        if (i == 63) {
            return new BaseViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.dialog_sheet_button_primary), true);
        }
        if (i == 64) {
            return new BaseViewHolder(preferenceStore, LazyFactory.inflate(viewGroup, R.layout.dialog_sheet_button_secondary), true);
        }
        if (i == 68) {
            View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_loading);
            // The holder wraps the same view that is configured below, so a loading tile is
            // already animating when it is returned.
            ViewAnchor viewAnchor = new ViewAnchor(preferenceStore, view, false);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
            lottieAnimationView.setAnimation(R.raw.loading_animation);
            ObjectUtils.configure(lottieAnimationView);
            lottieAnimationView.playAnimation();
            return viewAnchor;
        }
        if (i == 69) {
            View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_new_year_total_usage);
            return new ContentTextViewHolder(preferenceStore, view, 4);
        }
        // Kind 1 is reached by exclusion, so any other unmatched value throws. For example, kind
        // 99 gets null from createClockTile, matches none of the checks above and ends as
        // SwitchCaseException(TileKindException(99)).
        if (i != 1) {
            throw new SwitchCaseException(new TileKindException(i));
        }
        // Kind 1 reuses the default layout but caps its header text at two lines.
        View view = LazyFactory.inflate(viewGroup, R.layout.home_tile_default);
        ((TextView) view.findViewById(R.id.header_text_view)).setMaxLines(2);
        return new DefaultTileViewModel(preferenceStore, view, 2, 24);
    }
}
