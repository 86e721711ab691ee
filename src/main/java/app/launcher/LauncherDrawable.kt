package app.launcher

import android.content.Context
import android.graphics.drawable.DrawableWrapper
import androidx.annotation.DrawableRes

/**
 * One of the launcher's drawable resources, loaded for [context] and mutated, so tinting it (the
 * coin's logo face, a floating button's icon) leaves other uses of the same resource alone.
 */
class LauncherDrawable(context: Context, @DrawableRes resId: Int) :
    DrawableWrapper(checkNotNull(context.getDrawable(resId)) { "No drawable $resId" }.mutate())
