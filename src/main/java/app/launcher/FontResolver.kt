package app.launcher

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.themes.ThemeFont.Default
import dralalio.launcher.themes.ThemeFont.Pro
import java.util.concurrent.ConcurrentHashMap

/// Resolves a [ThemeFont] to a usable font.
///
///   * [fontLoader] — the default and the bundled Pro font
///   * [remoteFontSource] — remote fonts, whose cache is emptied by [clear]
class FontResolver(scope: AppScope, context: Context, iconPack: IconPack?, val host: Settings) : Clearable {
    /**
     * Also supplies the context that the Pro font is loaded with.
     */
    val fontLoader = FontResolverImpl(context)
    val remoteFontSource = PreviewLoader(scope, iconPack)

    /**
     * Registering here puts this resolver on the settings' theme listeners from construction on,
     * so clear() can run before any font is resolved; host must be a SettingsImpl or construction
     * throws.
     */
    init {
        (host as SettingsImpl).themeListeners.register(this)
    }

    /// Bundled fonts succeed directly; for remote fonts a failed fetch is
    /// passed on unchanged.
    suspend fun resolveFont(font: ThemeFont): Result<ResolveResult> =
        when (font) {
            is Default -> Result.success(
                ResolveResult.Bundled(fontLoader.defaultTypeface(), 2)
            )
            is Pro -> Result.success(
                ResolveResult.Bundled(Fonts.loadTypeface(fontLoader.context, R.font.josefin_sans), 3)
            )
            is ThemeFont.Remote -> remoteFontSource.fetch(font.font).map { ResolveResult.Resolved(it) }
        }

    /**
     * Only the remote cache is emptied; bundled fonts are loaded again on every call, so there is
     * nothing of theirs to drop.
     */
    override fun clear() {
        ((remoteFontSource.slots as ActivityCallbacks).cache as ConcurrentHashMap<*, *>).clear()
    }
}
