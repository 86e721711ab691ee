package app.launcher

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** A public media folder files are saved to: its folder name and the media collection it belongs to. */
enum class MediaDirectory(val folder: String, val collection: Uri) {
    PICTURES(Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    // The downloads collection exists from Android 10; before it, any file goes into the files table.
    DOWNLOADS(Environment.DIRECTORY_DOWNLOADS,
        if (Build.VERSION.SDK_INT >= 29) MediaStore.Downloads.EXTERNAL_CONTENT_URI else MediaStore.Files.getContentUri("external"))
}
