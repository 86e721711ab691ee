/*
 * Pads the video sheet's content view and starts its reveal when invoked with the dialog builder
 * and the view. The captured pair supplies the reveal settings (a BreakerLogger) and the media
 * item. The builder's context must be a BaseActivity, because the dimensions are resolved against
 * it.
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
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlin.jvm.functions.Function2;

/**
 * The video sheet's content (dialog_sheet_video, built by DialogUtils.addVideo): padded and revealed.
 * Moved word for word from PreviewBinder kind 17.
 */
public final class VideoSheetContent implements Function2 {
    public final Object first;
    public final Object second;

    /**
     * first must be a BreakerLogger and second a MediaItem; invoke casts them and fails with
     * ClassCastException otherwise.
     */
    public VideoSheetContent(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                BreakerLogger breakerLogger = (BreakerLogger) first;
                androidx.media3.common.MediaItem imageHolder = (androidx.media3.common.MediaItem) second;
                DialogBuilder preferenceScreen5 = (DialogBuilder) owner;
                View view16 = (View) target;
                BaseActivity baseActivity4 = (BaseActivity) preferenceScreen5.context;
                // setPadding takes left, top, right and bottom, so left, top and right get
                // material16 and the bottom gets material8. If these resolve to, say, 48 and 24
                // pixels, the padding is 48, 48, 48, 24.
                int resolveDimen = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material16);
                int resolveDimen2 = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material8);
                int resolveDimen3 = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material16);
                int resolveDimen4 = ErrorLogger.getDimensionPixelSize(baseActivity4, R.dimen.material16);
                view16.setPadding(resolveDimen3, resolveDimen4, resolveDimen, resolveDimen2);
                // The reveal is handed the builder's coroutine scope together with the builder and
                // the padded view.
                CoroutineScope coroutineScopeImpl2 = preferenceScreen5.scope;
                // The reveal's code, size, dismissed flag and badge come straight from the
                // BreakerLogger; the false and null arguments are fixed for this sheet.
                new RevealAnimation(preferenceScreen5, view16, coroutineScopeImpl2, imageHolder, false, null, breakerLogger.code, breakerLogger.width, breakerLogger.height, breakerLogger.dismissed, breakerLogger.badge);
                return unit;
    }
}
