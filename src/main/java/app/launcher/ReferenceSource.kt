package app.launcher

/**
 * Where ReferenceResolver looks a key up: the value, or the failure that kept it from resolving.
 */
interface ReferenceSource {
    suspend fun lookup(key: Any?): Result<Any?>
}
