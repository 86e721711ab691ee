package app.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 type serving many call sites: kind picks the body, and first/second carry that
 * body's two captured values, whose types depend on kind and are cast without checks in invoke.
 */
public final class PreviewBinder implements Function2 {
    // Selects which of the bound bodies invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair kind with first/second of the types invoke casts them to for that kind;
     * a mismatch surfaces only as a ClassCastException when invoke runs.
     */
    public PreviewBinder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        int index = 0;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        ImageView imageView = null;
        switch (kind) {
            case 1:
                PackContext packContext = (PackContext) first;
                SwitchProvider switchProvider = (SwitchProvider) second;
                DialogBuilder actionOwner = (DialogBuilder) owner;
                View view = (View) target;
                TextView textView = (TextView) view.findViewById(R.id.header_text_view);
                ImageView imageView2 = (ImageView) view.findViewById(R.id.icon_image_view);
                // Both views start fully transparent; the launched carousel is left to bring them
                // into view.
                textView.setAlpha(0.0f);
                imageView2.setAlpha(0.0f);
                IconCache2 iconCache2 = IconCacheHolder.iconCache;
                LaunchDefaults.launch$default(actionOwner.scope, null, null, new ImageTextCarousel(textView, imageView2, packContext, switchProvider, iconCache2, null), 3, null);
                return unit;
            case 2:
                ValueHandler handler = (ValueHandler) first;
                SelectedValue selectedValue = (SelectedValue) second;
                ItemHolder2 itemHolder2 = (ItemHolder2) owner;
                View view2 = (View) target;
                Analytics.logEvent("changelog_blogpost_opened");
                // The handler is optional; the analytics event is logged even when no handler is
                // set.
                if (handler != null) {
                    handler.handle(selectedValue);
                }
                return unit;
            case 10:
                Navigator navigator = (Navigator) first;
                SectionBlock sectionBlock2 = (SectionBlock) second;
                DialogBuilder preferenceScreen3 = (DialogBuilder) owner;
                View view10 = (View) target;
                CoroutineScopeImpl coroutineScopeImpl = preferenceScreen3.scope;
                ListBinding listBinding = new ListBinding(view10);
                RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
                recyclerView.setAdapter(sectionBlock2);
                ContextThemeWrapper contextThemeWrapper = ThemeAttrs.resolve((BaseActivity) preferenceScreen3.context, navigator);
                view10.setBackground(contextThemeWrapper.getDrawable(R.drawable.hsi_preview_background));
                // Scrolls back to the top only when the flag is on and a layout manager is already
                // attached.
                if (ScopeProvider.isRtl) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                recyclerView.addOnScrollListener(new ScrollStateListener(2, listBinding));
                // Content is loaded only when the section has no items yet, so rebinding a filled
                // section does not reload it.
                if (sectionBlock2.items.size() == 0) {
                    LaunchDefaults.launch$default(coroutineScopeImpl, null, null, new LauncherLoadTask(sectionBlock2, contextThemeWrapper, preferenceScreen3, listBinding, null), 3, null);
                }
                return unit;
            case 13:
                CountdownContext countdownContext = (CountdownContext) first;
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) second;
                View view13 = (View) owner;
                ToggleEntry toggleEntry = (ToggleEntry) target;
                // The tap flips the entry: an unselected entry becomes selected, a selected one
                // becomes unselected.
                boolean wasSelected = toggleEntry.selected;
                boolean selected = !wasSelected;
                AnimatorHost animatorHost = countdownContext.animator;
                EntryList entryList = countdownContext.entries;
                ConstraintLayout constraintLayout = (ConstraintLayout) itemViewHolder2.scope;
                ToggleAnimator toggleAnimator = (ToggleAnimator) animatorHost;
                toggleAnimator.setExpanded(constraintLayout, selected);
                ((ClockSource) countdownContext.clock).getClass();
                long now = SystemClock.elapsedRealtime();
                // Only selecting enforces single selection; deselecting leaves other entries as
                // they are. Each change is recorded by adding a fresh unselected copy stamped with
                // the same time rather than mutating the entry.
                if (!wasSelected) {
                    entryList.getClass();
                    // Deselect every other entry that is currently selected.
                    while (index < entryList.size) {
                        // Always true inside the loop, so the NoSuchElementException branch is
                        // never taken.
                        if (index < entryList.size) {
                            ListEntry listEntry = (ListEntry) entryList.get(index);
                            index++;
                            if (listEntry instanceof ToggleEntry) {
                                if (!listEntry.equals(toggleEntry) && ((ToggleEntry) listEntry).selected) {
                                    ToggleEntry toggleEntry2 = (ToggleEntry) listEntry;
                                    ToggleEntry toggleEntry3 = new ToggleEntry(toggleEntry2.id, toggleEntry2.title, toggleEntry2.group, toggleEntry2.tag, toggleEntry2.payload, false, now);
                                    entryList.add(toggleEntry3);
                                }
                            }
                        } else {
                            throw new NoSuchElementException();
                        }
                    }
                }
                // The toggled entry is recorded as a new copy with the flipped state and the same
                // timestamp as the copies above.
                ToggleEntry toggleEntry4 = new ToggleEntry(toggleEntry.id, toggleEntry.title, toggleEntry.group, toggleEntry.tag, toggleEntry.payload, selected, now);
                entryList.add(toggleEntry4);
                // The offset animation runs only when the entry becomes selected. The distance is
                // 20 dp in pixels: at density 2.0 that is 40 px.
                if (!wasSelected) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) itemViewHolder2.body;
                    Context context = countdownContext.context;
                    Resources resources = context.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    ContextInitializer.animate(0.0f, displayMetrics.density * 20, 10, constraintLayout2, false).setDuration(300);
                }
                return unit;
            case 16:
                AppItem appItem2 = (AppItem) first;
                Drawable drawable2 = (Drawable) second;
                ItemHolder2 itemHolder23 = (ItemHolder2) owner;
                View view15 = (View) target;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view15.findViewById(R.id.icon_image_view);
                ((TextView) view15.findViewById(R.id.content_text_view)).setText(appItem2.label);
                appCompatImageView2.setImageDrawable(drawable2);
                return unit;
            case 17:
                BreakerLogger breakerLogger = (BreakerLogger) first;
                ImageHolder imageHolder = (ImageHolder) second;
                DialogBuilder preferenceScreen5 = (DialogBuilder) owner;
                View view16 = (View) target;
                BaseActivity baseActivity4 = (BaseActivity) preferenceScreen5.context;
                // Padding uses the 16 dp dimension on three sides and the 8 dp dimension for the
                // fourth argument.
                int resolveDimen = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material16);
                int resolveDimen2 = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material8);
                int resolveDimen3 = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material16);
                int resolveDimen4 = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material16);
                view16.setPadding(resolveDimen3, resolveDimen4, resolveDimen, resolveDimen2);
                CoroutineScopeImpl coroutineScopeImpl2 = preferenceScreen5.scope;
                // The animation object is not kept; it is created only for what its constructor
                // does.
                new RevealAnimation(preferenceScreen5, view16, coroutineScopeImpl2, imageHolder, false, null, breakerLogger.code, breakerLogger.width, breakerLogger.height, breakerLogger.dismissed, breakerLogger.badge);
                return unit;
            case 18:
                ActionContext actionContext = (ActionContext) first;
                CharSequence charSequence = (CharSequence) second;
                ActionOwner actionOwner5 = (ItemHolder2) owner;
                View view17 = (View) target;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) view17.findViewById(R.id.icon_image_view);
                TextView textView2 = (TextView) view17.findViewById(R.id.content_text_view);
                View findViewById = view17.findViewById(R.id.container_to_animate);
                LaunchDefaults.launch$default(actionOwner5.scope, null, null, new PurchaseFlowCoroutine(findViewById, (Function2) actionContext, view17, appCompatImageView3, textView2, charSequence, null), 3, null);
                return unit;
            default:
                // Callers build only the cases above; the others stand in PreviewBinderOrphans.
                throw new IllegalArgumentException("No case " + kind);
        }
    }

    /**
     * Fixes kind 18; the callback must also be an ActionContext or this cast fails.
     */
    public PreviewBinder(Function2 callback, CharSequence charSequence) {
        this.kind = 18;
        this.first = (ActionContext) callback;
        this.second = charSequence;
    }

    /**
     * Fixes kind 10. The navigator goes into first and the section into second, the reverse of the
     * parameter order.
     */
    public PreviewBinder(SectionBlock sectionBlock, Navigator navigator) {
        this.kind = 10;
        this.second = sectionBlock;
        this.first = navigator;
    }
}
