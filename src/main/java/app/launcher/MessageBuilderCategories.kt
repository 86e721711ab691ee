@file:JvmMultifileClass
@file:JvmName("MessageBuilder")

package app.launcher

// Part of MessageBuilder kept in a file of its own: it needs the category database reader, which the
// rest of MessageBuilder does not wait for.

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException

import java.nio.ByteBuffer

/**
 * Two failure paths: a load failure is passed on as is, while a parse failure is wrapped with code
 * 1 around the parse exception.
 */
suspend fun resumeLoad(loader: Loader, id: Int): Any {
    var value = loader.load(id)
    val exceptionOrNull = ResultUtil.exceptionOf(value)
    if (exceptionOrNull == null) {
        // Reached only when the load succeeded, so the value is taken to be the raw database
        // buffer.
        val buffer = value as ByteBuffer
        value = BinaryCategoryDatabase(id, buffer).parse()
        val exceptionOrNull1 = ResultUtil.exceptionOf(value)
        if (exceptionOrNull1 == null) {
            return value
        }
        return FailureBox(CategoryDatabaseRetrievalException(1,
            exceptionOrNull1 as BinaryAppCategoryDatabaseException))
    }
    return FailureBox(exceptionOrNull as CategoryDatabaseRetrievalException)
}
