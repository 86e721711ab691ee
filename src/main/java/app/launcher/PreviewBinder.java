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
import kotlin.jvm.functions.Function1;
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
            case 2:
                Function1 handler = (Function1) first;
                SelectedValue selectedValue = (SelectedValue) second;
                ItemHolder2 itemHolder2 = (ItemHolder2) owner;
                View view2 = (View) target;
                Analytics.logEvent("changelog_blogpost_opened");
                // The handler is optional; the analytics event is logged even when no handler is
                // set.
                if (handler != null) {
                    handler.invoke(selectedValue);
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
            default:
                // Callers build only the cases above; kinds 1, 10, 13, 17 and 18 went to the classes their
                // callers build (IconPackDotsContent, ListPreviewContent, ToggleEntryClick,
                // VideoSheetContent, PermissionPreviewContent), the others stand in PreviewBinderOrphans.
                throw new IllegalArgumentException("No case " + kind);
        }
    }
}
