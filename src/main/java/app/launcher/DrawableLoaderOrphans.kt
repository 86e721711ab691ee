package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

// What no code calls of DrawableLoader.kt: the icon of a row holder (IconSource has no loadDrawable).

suspend fun IconSource.loadIcon(context: Context, size: Int): Drawable? {
    return loadDrawable(context, size)
}
