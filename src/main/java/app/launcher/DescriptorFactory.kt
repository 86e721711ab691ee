package app.launcher

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Makes the descriptor of one JSON element kind when first asked for it ([LazyDescriptor]):
 * codes 14 to 18 are JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray.
 */
class DescriptorFactory(@JvmField val code: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (code) {
        14 -> JsonPrimitive.serializer().descriptor
        15 -> JsonNull.serializer().descriptor
        // A literal is written as its text.
        16 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        17 -> JsonObject.serializer().descriptor
        18 -> JsonArray.serializer().descriptor
        else -> throw IllegalArgumentException("No descriptor for code $code")
    }
}
