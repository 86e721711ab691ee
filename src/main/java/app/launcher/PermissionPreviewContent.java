/*
 * Binds the permission dialog's shortcut preview when called with a holder and its view. It finds
 * the icon, the content text and the animated container, then starts a coroutine in the holder's
 * scope with them, the callback and the text fixed at construction.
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
 * The permission dialog's shortcut preview (built by DialogLambda): icon and title revealed by the
 * given callback. Moved word for word from PreviewBinder kind 18.
 */
public final class PermissionPreviewContent implements Function2 {
    /**
     * The callback, already checked as an ActionContext.
     */
    public final Object first;
    /**
     * The text handed to the coroutine along with the views.
     */
    public final Object second;

    /**
     * The callback must also be an ActionContext or this cast fails.
     */
    public PermissionPreviewContent(Function2 callback, CharSequence charSequence) {
        // A callback that is not an ActionContext throws ClassCastException here, at construction,
        // not at the first invoke.
        this.first = (ActionContext) callback;
        this.second = charSequence;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                ActionContext actionContext = (ActionContext) first;
                CharSequence charSequence = (CharSequence) second;
                // The owner must be an ItemHolder2; its scope is the one the coroutine is launched
                // in.
                ActionOwner actionOwner5 = (ItemHolder2) owner;
                View view17 = (View) target;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) view17.findViewById(R.id.icon_image_view);
                TextView textView2 = (TextView) view17.findViewById(R.id.content_text_view);
                // findViewById returns null for an id the view lacks, and such a null is handed to
                // the coroutine as is.
                View findViewById = view17.findViewById(R.id.container_to_animate);
                LaunchDefaults.launch$default(actionOwner5.scope, null, null, new PurchaseFlowCoroutine(findViewById, (Function2) actionContext, view17, appCompatImageView3, textView2, charSequence, null), 3, null);
                return unit;
    }
}
