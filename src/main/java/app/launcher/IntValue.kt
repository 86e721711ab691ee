package app.launcher

/** The proto tag of an encoded field, kept among a FieldSpec's properties. */
data class IntValue(@JvmField val tag: Int)
