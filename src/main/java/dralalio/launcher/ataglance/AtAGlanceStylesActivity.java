/*
 * Shows a scrolling list of at-a-glance clock style presets. onCreate picks a theme from settings,
 * inflates the layout, puts an icon in front of the header, links the RecyclerView and the motion
 * layout to one RubberBandLayout, and sets an insets listener on the root view because the window
 * draws edge to edge. It then builds a fixed, ordered list of presets and passes it to
 * GlanceStylesAdapter. The adapter also receives the lifecycle scope, a themed context, a palette
 * role and the view model's style collections. rootView and recyclerView are assigned only in
 * onCreate.
 */
package dralalio.launcher.ataglance;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.StylesInsetsListener;
import app.launcher.ActivityType;
import app.launcher.StylesViewModel;
import app.launcher.LauncherSuspendLambda;
import app.launcher.AtAGlanceStylesCompanion;
import app.launcher.ThemeAttrs;
import app.launcher.BaseActivity;
import app.launcher.PaletteRole;
import app.launcher.PaletteRoleFactory;
import app.launcher.EdgeEffectFactory;
import app.launcher.SpannableIconsKt;
import app.launcher.GlanceStylesAdapter;
import app.launcher.DispatchFunction2;
import app.launcher.BasicStyles;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import dralalio.launcher.theming.ThemeManager;
import app.launcher.RubberBandHelper;

import dralalio.launcher.R;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AtAGlanceStylesActivity extends BaseActivity {
    public static final AtAGlanceStylesCompanion Companion = new AtAGlanceStylesCompanion();
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public final ActivityType screenType = ActivityType.AT_A_GLANCE_STYLES;
    /**
     * Built when the activity object is constructed, before onCreate runs; its style collections
     * are handed to the adapter below.
     */
    public final StylesViewModel viewModel = new StylesViewModel(AndroidKoinScopeExtKt.getKoinScope(this));

    @Override
    public final ActivityType getActivityType() {
        return screenType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so the inflated views pick up the black or the
        // default theme.
        setTheme(((ThemeManager) getSettings()).getUseBlackAsDarkTheme()
                ? R.style.DefaultTheme_Black : R.style.DefaultTheme);
        // With the decor no longer fitting system windows, insets reach the listener set on the
        // root view below instead of being applied by the window.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.at_a_glance_styles_activity);
        this.rootView = (ViewGroup) findViewById(R.id.root_view);
        RubberBandLayout rubberBandLayout = (RubberBandLayout) findViewById(R.id.rubber_band_layout);
        MotionLayoutRubberBandChild motionLayoutRubberBandChild = (MotionLayoutRubberBandChild) findViewById(R.id.motion_layout);
        TextView textView = (TextView) findViewById(R.id.header_text_view);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Put the icon in front of the header text.
        SpannableIconsKt.append(spannableStringBuilder, this,
                getDrawable(R.drawable.ic_ip_act_niagara_pro), R.attr.primaryColor, false);
        // The header text set by the layout follows the icon, and the combined spannable then
        // replaces it.
        spannableStringBuilder.append(textView.getText());
        textView.setText(spannableStringBuilder);
        (this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view)).setClipChildren(false);
        // The motion layout and the list's edge effect factory both receive this same
        // RubberBandLayout instance.
        motionLayoutRubberBandChild.setRubberBandLayout(rubberBandLayout);
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView noRecyclerView = null;
        (recyclerView2 == null ? null : recyclerView2).setHasFixedSize(true);
        RecyclerView recyclerView3 = this.recyclerView;
        (recyclerView3 == null ? null : recyclerView3)
                .setEdgeEffectFactory(new EdgeEffectFactory(rubberBandLayout));
        RubberBandHelper.bindRubberBand(motionLayoutRubberBandChild, new DispatchFunction2(0));
        ViewGroup root = this.rootView;
        ViewGroup viewGroup = root == null ? null : root;
        StylesInsetsListener insetsListener = new StylesInsetsListener(textView, this);
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, insetsListener);
        // List items are themed with the style resource from settings, separately from the
        // activity theme chosen above.
        ContextThemeWrapper styledContext = new ContextThemeWrapper(this, ((ThemeManager) getSettings()).getThemeStyleRes());
        // Insertion order is display order: system style, the no-clock option, then the basic,
        // horizontal, overlap, day-of-week, vertical and minimalist families; build freezes the
        // list as read-only.
        java.util.List retainLeading = CollectionsKt.createListBuilder();
        retainLeading.add(BasicStyles.systemStyle);
        // Unlike its neighbours, this entry is a new instance rather than a shared constant.
        retainLeading.add(new NoClockStyle.Serialized());
        retainLeading.add(BasicStyles.thinStyle);
        retainLeading.add(BasicStyles.minimalRoundStyle);
        retainLeading.add(BasicStyles.serifStyle);
        retainLeading.add(BasicStyles.cozyStyle);
        retainLeading.add(BasicStyles.bottomHeavyStyle);
        retainLeading.add(BasicStyles.imperfectStyle);
        retainLeading.add(BasicStyles.scribbleStyle);
        retainLeading.add(BasicStyles.antiqueStyle);
        retainLeading.add(BasicStyles.lineSurfaceStyle);
        retainLeading.add(BasicStyles.pixelStyle);
        retainLeading.add(BasicStyles.glitchStyle);
        retainLeading.add(HorizontalClockStyles.bigSmallDefault);
        retainLeading.add(HorizontalClockStyles.bigSmallBright);
        retainLeading.add(HorizontalClockStyles.bigSmallThick);
        retainLeading.add(HorizontalClockStyles.bigSmallThickBright);
        retainLeading.add(HorizontalClockStyles.bigSmallHandwritten);
        retainLeading.add(HorizontalClockStyles.bigSmallHandwrittenBright);
        retainLeading.add(OverlapClockStyles.ROUND);
        retainLeading.add(OverlapClockStyles.ROUND_MATERIAL_VIVID);
        retainLeading.add(OverlapClockStyles.ROUND_BRIGHT);
        retainLeading.add(OverlapClockStyles.BUBBLE);
        retainLeading.add(OverlapClockStyles.BUBBLE_MATERIAL);
        retainLeading.add(OverlapClockStyles.SHARP);
        retainLeading.add(OverlapClockStyles.SHARP_BRIGHT);
        retainLeading.add(OverlapClockStyles.SHARP_THEME);
        retainLeading.add(OverlapClockStyles.SHARP_THIN);
        retainLeading.add(OverlapClockStyles.SHARP_THIN_BRIGHT);
        retainLeading.add(OverlapClockStyles.SHARP_THIN_THEME);
        retainLeading.add(OverlapClockStyles.VINTAGE);
        retainLeading.add(OverlapClockStyles.VINTAGE_BRIGHT);
        retainLeading.add(OverlapClockStyles.FANCY);
        retainLeading.add(OverlapClockStyles.FANCY_BRIGHT);
        retainLeading.add(OverlapClockStyles.COZY);
        retainLeading.add(OverlapClockStyles.COZY_BRIGHT);
        retainLeading.add(DayOfWeekStyles.DEFAULT);
        retainLeading.add(DayOfWeekStyles.THICK);
        retainLeading.add(DayOfWeekStyles.THICK_PALETTE);
        retainLeading.add(DayOfWeekStyles.SCRIBBLE);
        retainLeading.add(VerticalClockStyles.REGULAR);
        retainLeading.add(VerticalClockStyles.BRIGHT);
        retainLeading.add(VerticalClockStyles.MEDIUM);
        retainLeading.add(VerticalClockStyles.MEDIUM_BRIGHT);
        retainLeading.add(VerticalClockStyles.EXTRA_THICK);
        retainLeading.add(VerticalClockStyles.EXTRA_THICK_BRIGHT);
        retainLeading.add(VerticalClockStyles.THIN);
        retainLeading.add(VerticalClockStyles.THIN_GEOMETRIC);
        retainLeading.add(MinimalistTextStyles.REGULAR);
        retainLeading.add(MinimalistTextStyles.OUTLINE_CHROMA);
        retainLeading.add(MinimalistTextStyles.THIN);
        retainLeading.add(MinimalistTextStyles.THIN_OUTLINE_CHROMA);
        java.util.List itemList = CollectionsKt.build(retainLeading);
        LifecycleCoroutineScope current = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
        // The seed is read once from the current theme colors when the screen is created.
        PaletteRole textColorRole = PaletteRoleFactory.create(((ThemeManager) getSettings()).getThemeColors()
                .getValue().seed);
        LauncherSuspendLambda preview = new LauncherSuspendLambda(this, null, 8);
        StylesViewModel viewModel;
        // Work launched in the lifecycle scope is cancelled when the activity is destroyed.
        GlanceStylesAdapter glanceStylesAdapter = new GlanceStylesAdapter(current, styledContext, textColorRole, itemList, preview,
                (viewModel = this.viewModel).clockStyles,
                viewModel.fontStyles, viewModel.colorStyles,
                viewModel.shapeStyles, viewModel.themeStyles,
                viewModel.layoutStyles, viewModel.thinStyles);
        RecyclerView recyclerView4 = this.recyclerView;
        (recyclerView4 != null ? recyclerView4 : noRecyclerView).setAdapter(glanceStylesAdapter);
    }

    @Override
    public final ViewGroup getRootView() {
        // Null until onCreate assigns rootView.
        ViewGroup root = this.rootView;
        return root == null ? null : root;
    }
}
