package app.launcher

import android.content.res.TypedArray

/** Checks on a TypedArray before an attribute is read from it. */
object TypedArrayChecks {
    /** Throws when the attribute at the index is not set, so its default is never read silently. */
    @JvmStatic
    fun requireValue(array: TypedArray, index: Int) {
        require(array.hasValue(index)) { "Attribute not defined in set." }
    }

    @JvmStatic
    fun requireAttribute(array: TypedArray, index: Int) = requireValue(array, index)
}
