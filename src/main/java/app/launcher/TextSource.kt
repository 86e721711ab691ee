package app.launcher

import dralalio.launcher.text.RemoteFont

/**
 * The launcher's source of fonts (FontManager): it hands out the file of a remote font, loading
 * it from the device or downloading it from the backend.
 */
interface TextSource {
    suspend fun fetchFontFile(font: RemoteFont): Result<FontDownloadResult>
}
