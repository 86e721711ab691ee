package app.launcher

import java.io.File
import java.io.OutputStream
import java.nio.charset.Charset

/** File helpers, handed on to Kotlin's file functions. */
object FileOps {
    @JvmStatic
    fun readText(file: File): String = file.readText()

    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /** Copies the file or folder tree to target; an existing target file fails the copy. */
    @JvmStatic
    fun copyRecursively(source: File, target: File): Boolean = source.copyRecursively(target)

    /** Writes the text to the stream in the charset; the stream stays open. */
    @JvmStatic
    fun writeText(stream: OutputStream, text: String, charset: Charset) = stream.write(text.toByteArray(charset))
}

/** Reads a file's text (UTF-8), handed on to Kotlin's readText. */
object FileUtils {
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun readText(file: File): String = file.readText()
}

/** Writes text to a stream (FileOps.writeText). */
object StreamText {
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun writeText(stream: OutputStream, text: String, charset: Charset) = FileOps.writeText(stream, text, charset)
}

/** The charset text files are written in: UTF-8. */
object CharsetDefaults {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
