package dralalio.launcher.backend.purchase.stripe.model

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Asks the backend for the prices to show: the user's locale (its language and country) and the
 * country the user picked instead of the detected one, if any.
 */
@Serializable
class PricingOverviewRequest(
    @Serializable(with = LocaleTagSerializer::class) val locale: Locale,
    val countryOverride: String? = null,
)

/** A locale as its BCP 47 language tag, e.g. "de-AT". */
object LocaleTagSerializer : KSerializer<Locale> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.util.Locale", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Locale) = encoder.encodeString(value.toLanguageTag())

    override fun deserialize(decoder: Decoder): Locale = Locale.forLanguageTag(decoder.decodeString())
}
