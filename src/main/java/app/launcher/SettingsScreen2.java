/*
 * Builds one settings page inside the activity's root view. The constructor inflates a layout and
 * builds a SettingsBackStack adapter whose top entry is the selected PreferenceScreen. It then
 * wires rubber-band overscroll and window insets, sets the header title, and shifts the list below
 * the toolbar background, either right away or after the first layout. animateOut unlinks the
 * screen from its adapter and shrinks and fades the page, then runs a task when the animation
 * ends.
 */
package app.launcher;

import android.animation.AnimatorInflater;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Stack;
import kotlin.jvm.internal.Intrinsics;

public class SettingsScreen2 {
    public final AlertContext viewModel;
    public final SettingsActivity activity;
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final ThemeSettings2 themeSettings;
    public final ViewGroup container;
    public final ViewGroup root;
    public final View toolbarBackground;
    public final RecyclerView recyclerView;
    public final SettingsBackStack adapter;

    /**
     * Flag bit 4 picks the default layout over the look layout, and bit 8 hides the logo.
     * alertContext.selected must be a PreferenceScreen, or the cast throws.
     */
    public SettingsScreen2(SettingsActivity settingsActivity, AlertContext alertContext, int flags) {
        PreferenceScreen settingsItem = (PreferenceScreen) alertContext.selected;
        int layoutRes = R.layout.settings_screen_look;
        if ((flags & 4) != 0) {
            layoutRes = R.layout.settings_screen_default;
        }
        boolean showLogo = true;
        if ((flags & 8) != 0) {
            showLogo = false;
        }
        this.viewModel = alertContext;
        this.activity = settingsActivity;
        this.scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingsActivity);
        this.themeSettings = (ThemeSettings2) settingsActivity.themeSettingsHolder.getValue();
        ViewGroup viewGroup = settingsActivity.rootView;
        this.container = viewGroup == null ? null : viewGroup;
        // With attachToRoot false, container only supplies layout params, so the view is added to
        // it by hand on the next line.
        View inflate = settingsActivity.getLayoutInflater().inflate(layoutRes, this.container, false);
        this.container.addView(inflate);
        this.root = (ViewGroup) inflate;
        this.toolbarBackground = this.root.findViewById(R.id.toolbar_background);
        this.recyclerView = (RecyclerView) this.root.findViewById(R.id.recycler_view);
        SettingsBackStack settingsBackStack = new SettingsBackStack();
        // The root's adapter stays cleared while the stack is rewritten. It is set back to this
        // back stack only after the new entry is pushed and the navigator is told.
        settingsBackStack.root().adapter = null;
        Stack stack;
        // drop everything above the default entry before pushing this screen's entry
        while (true) {
            // The default entry must already be on the stack. Otherwise peek on an emptied stack
            // throws EmptyStackException.
            stack = settingsBackStack.stack;
            if (Intrinsics.areEqual(
                    stack.peek(), (PreferenceScreen) SettingsBackStack.defaultSettingsInitializer.getValue()))
                break;
            stack.pop();
        }
        stack.push(settingsItem);
        settingsBackStack.navigator.pushNewSettings();
        settingsBackStack.root().adapter = settingsBackStack;
        settingsBackStack.animator =
                AnimatorInflater.loadStateListAnimator(settingsActivity, R.animator.selection_scale_down);
        settingsBackStack.screen = this;
        this.adapter = settingsBackStack;
        RubberBandLayout rubberBandLayout = (RubberBandLayout) this.root.findViewById(R.id.rubber_band_layout);
        MotionLayoutRubberBandChild motionLayoutRubberBandChild = (MotionLayoutRubberBandChild) this.root.findViewById(R.id.motion_layout);
        View logoView = this.root.findViewById(R.id.niagara_logo);
        TextView headerTextView = (TextView) this.root.findViewById(R.id.header_text_view);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this.root, new RubberBandListener(4, motionLayoutRubberBandChild, this));
        motionLayoutRubberBandChild.setRubberBandLayout(rubberBandLayout);
        if (logoView != null) {
            // 4 is View.INVISIBLE, which hides the logo but keeps its space in the layout.
            logoView.setVisibility((!showLogo) ? 4 : 0);
        }
        int titleRes = settingsItem.titleRes;
        CharSequence title;
        // A titleRes of -1 means no string resource, so the literal title is used instead. An
        // empty title throws SwitchCaseException.
        if (titleRes != -1) {
            title = settingsActivity.getString(titleRes);
        } else {
            if (settingsItem.title.length() <= 0) {
                throw new SwitchCaseException("no text");
            } else {
                title = settingsItem.title;
            }
        }
        headerTextView.setText(title);
        recyclerView.getContext();
        // Orientation 1 is vertical, and false keeps the order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(adapter);
        // The toolbar height is reliable only after layout, so the offset waits for a
        // layout-change listener when layout is missing or pending. With a toolbar 120 px tall,
        // drawing is clipped above y=60 and the top padding grows by 120.
        if (!recyclerView.isLaidOut() || recyclerView.isLayoutRequested()) {
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener2(this, recyclerView, 2));
        } else {
            int measuredHeight = toolbarBackground.getHeight();
            int clipTop = measuredHeight / 2;
            // A bottom edge of Integer.MAX_VALUE leaves the bottom unclipped.
            recyclerView.setClipBounds(new Rect(0, clipTop, recyclerView.getWidth(), Integer.MAX_VALUE));
            int paddingTop = recyclerView.getPaddingTop() + measuredHeight;
            recyclerView.setPadding(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            recyclerView.scrollToPosition(0);
        }
        // Overscroll at the list edges is handed to rubberBandLayout.
        recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(rubberBandLayout));
    }

    public static final SettingsScreenCompanion Companion = new SettingsScreenCompanion();

    public final void animateOut() {
        SettingsBackStack backStack = this.adapter;
        // The adapter's link back to this screen is cleared before the exit animation starts.
        backStack.screen = null;
        // Over 250 ms the page scales down to 0.9345794 and fades to fully transparent, then runs
        // TaskRunnable mode 10.
        this.root.animate().scaleX(0.9345794f).scaleY(0.9345794f).alpha(0.f)
                .setDuration(250).setInterpolator(AnimationInterpolators.standard)
                .setStartDelay(0).withEndAction(new TaskRunnable(10, this));
    }
}
