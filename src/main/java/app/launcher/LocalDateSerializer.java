/*
 * Provides a kotlinx.serialization serializer that writes a CalendarDate as a single string and
 * reads it back. The string is the ISO-8601 text of the wrapped java.time date. The descriptor
 * declares a primitive STRING kind, so encoders treat the value as plain text. On decoding, the
 * text is either parsed as an ISO date or handed to the lazily obtained DateFactory.
 */
package app.launcher;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer implements KSerializer {

    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    public static final PrimitiveDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any object that is not a CalendarDate fails here with a ClassCastException.
        CalendarDate localDate = (CalendarDate) obj;
        // LocalDate.toString produces the ISO uuuu-MM-dd form, which the ISO branch of deserialize
        // parses back.
        String string = localDate.date.toString();
        encoder.encodeString(string);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CalendarDate companion;
        CalendarDateCompanion companion2 = CalendarDate.Companion;
        String string = decoder.decodeString();
        int defaultValue = FormatDefaults.VALUE;
        LazyValue2 lazyValue2 = LazyHolder.INSTANCE;
        DateFactory format = (DateFactory) lazyValue2.getValue();
        // The default format is parsed directly as an ISO date
        if (format == (DateFactory) lazyValue2.getValue()) {
            try {
                // The decoded text passes through ColorResolver.sanitize before LocalDate.parse,
                // which accepts only the ISO local date form.
                LocalDate parse = LocalDate.parse(ColorResolver.sanitize(string.toString().toString(), 6));
                companion = new CalendarDate(parse);
            } catch (DateTimeParseException e) {
                // Wraps the java.time parse failure in the kotlinx DateTimeFormatException, so
                // callers see a single exception type for malformed dates.
                throw new DateTimeFormatException(e);
            }
        } else {
            // For any other format, parsing is delegated entirely to the DateFactory.
            companion = (CalendarDate) format.parse(string);
        }
        return companion;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
