package app.launcher

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import okhttp3.HttpUrl

/** How a request object is written into URL query parameters. */
class QueryFormat(@JvmField val serializersModule: SerializersModule) {
    companion object {
        @JvmField
        val DEFAULT = QueryFormat(EmptySerializersModule())
    }
}

/**
 * Encodes a serializable object into query parameters: each property under its serial name, its
 * value as text, in declaration order. Null properties are left out.
 */
@OptIn(ExperimentalSerializationApi::class)
class QueryMapEncoder(private val format: QueryFormat) : AbstractEncoder() {
    @JvmField
    val values = LinkedHashMap<String, String>()
    private var key: String? = null

    override val serializersModule: SerializersModule
        get() = format.serializersModule

    fun <T> encode(serializer: SerializationStrategy<T>, value: T) {
        encodeSerializableValue(serializer, value)
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        key = descriptor.getElementName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        values[checkNotNull(key) { "A query value needs a property name" }] = value.toString()
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(enumDescriptor.getElementName(index))
    }

    override fun encodeNull() {
    }
}

object UrlPaths {
    /** Empties the builder's path (and with [clearQuery] its query), so segments start from the root. */
    @JvmStatic
    fun reset(url: HttpUrl.Builder, clearQuery: Boolean) {
        url.encodedPath("/")
        if (clearQuery) {
            url.query(null)
        }
    }
}
