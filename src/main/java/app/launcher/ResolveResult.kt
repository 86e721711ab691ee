package app.launcher

import android.graphics.Typeface

/** A resolved font (FontResolver.resolveFont): one bundled with the app, with its source number, or a downloaded remote one. */
sealed class ResolveResult {
    class Bundled(@JvmField val typeface: Typeface, @JvmField val source: Int) : ResolveResult()

    class Resolved(@JvmField val download: FontDownloadResult) : ResolveResult()
}
