package app.launcher

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** A public media folder files are saved to: its folder name and the media collection it belongs to. */
enum class MediaDirectory(val folder: String, val collection: Uri) {
    PICTURES(Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
}
