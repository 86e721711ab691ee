/*
 * Fills the content view of a preview dialog with a list. When invoke is called with the dialog
 * builder and its view, it makes the section block the list's adapter and gives the view the
 * preview background, drawn from a theme resolved for the navigator. It starts loading the section
 * in the dialog's coroutine scope only when the section holds no items yet.
 */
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
 * A preview list in a dialog (built by BackgroundTask): the section becomes the list's adapter on the
 * preview background and is filled once. Moved word for word from PreviewBinder kind 10.
 */
public final class ListPreviewContent implements Function2 {
    public final Object first;
    public final Object second;

    /**
     * The navigator goes into first and the section into second, the reverse of the parameter order.
     */
    public ListPreviewContent(SectionBlock sectionBlock, Navigator navigator) {
        this.second = sectionBlock;
        this.first = navigator;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                // These casts hold only when invoke gets a DialogBuilder as owner and a View as
                // target; any other pair throws ClassCastException.
                Navigator navigator = (Navigator) first;
                SectionBlock sectionBlock2 = (SectionBlock) second;
                DialogBuilder preferenceScreen3 = (DialogBuilder) owner;
                View view10 = (View) target;
                CoroutineScopeImpl coroutineScopeImpl = preferenceScreen3.scope;
                ListBinding listBinding = new ListBinding(view10);
                RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
                recyclerView.setAdapter(sectionBlock2);
                // The themed wrapper, not the dialog's own context, supplies the background
                // drawable and is handed to the load task, so both follow the navigator's theme.
                ContextThemeWrapper contextThemeWrapper = ThemeAttrs.resolve((BaseActivity) preferenceScreen3.context, navigator);
                view10.setBackground(contextThemeWrapper.getDrawable(R.drawable.hsi_preview_background));
                // In a right-to-left layout the list is put back at its first position; when the
                // list has no layout manager yet, this step is skipped.
                if (ScopeProvider.isRtl) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                recyclerView.addOnScrollListener(new ScrollStateListener(2, listBinding));
                // Only an empty section is loaded, so a section that already holds items, say
                // three, is shown as it stands and no second load is started.
                if (sectionBlock2.items.size() == 0) {
                    LaunchDefaults.launch$default(coroutineScopeImpl, null, null, new LauncherLoadTask(sectionBlock2, contextThemeWrapper, preferenceScreen3, listBinding, null), 3, null);
                }
                return unit;
    }
}
