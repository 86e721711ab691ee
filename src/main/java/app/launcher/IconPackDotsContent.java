/*
 * Binds the icon pack dialog's dots content: invoke receives the owning dialog and the inflated
 * view, hides the header text and icon views, then starts a carousel coroutine in the dialog's
 * scope with the stored pack context, the switch provider and the shared icon cache.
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
 * The icon pack dialog's dots content (dialog_content_dots_icon_pack, built by SwitchLambda): the header
 * text and icon start transparent and a carousel brings them in. Moved word for word from PreviewBinder kind 1.
 */
public final class IconPackDotsContent implements Function2 {
    /**
     * Expected to be a PackContext; invoke casts it without a check and throws ClassCastException
     * on any other type.
     */
    public final Object first;
    /**
     * Expected to be a SwitchProvider, cast the same way in invoke.
     */
    public final Object second;

    public IconPackDotsContent(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                PackContext packContext = (PackContext) first;
                SwitchProvider switchProvider = (SwitchProvider) second;
                DialogBuilder actionOwner = (DialogBuilder) owner;
                // The view must contain header_text_view and icon_image_view, because both lookups
                // are used below without a null check.
                View view = (View) target;
                TextView textView = (TextView) view.findViewById(R.id.header_text_view);
                ImageView imageView2 = (ImageView) view.findViewById(R.id.icon_image_view);
                // Both views are made transparent before the coroutine starts, so they stay
                // invisible until the carousel brings them in.
                textView.setAlpha(0.0f);
                imageView2.setAlpha(0.0f);
                IconCache2 iconCache2 = IconCacheHolder.iconCache;
                LaunchDefaults.launch$default(actionOwner.scope, null, null, new ImageTextCarousel(textView, imageView2, packContext, switchProvider, iconCache2, null), 3, null);
                return unit;
    }
}
