package app.launcher

import java.io.File

/**
 * The file a download is written to.
 */
class FileTarget(@JvmField val file: File)
