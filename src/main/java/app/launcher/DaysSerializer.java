/*
 * Serializes DateTimeUnit.DayBased as a structure with one int element, days, at index 0, and
 * reads it back. Both directions share one descriptor that is built lazily on first use. Decoding
 * fails if the days element never appears.
 */
package app.launcher;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.datetime.DateTimeUnit;

public final class DaysSerializer implements KSerializer {
    /**
     * The single shared instance; deserialize reads the descriptor through it on each loop pass.
     */
    public static final DaysSerializer serializerInstance;
    public static final Object descriptorLazy;

    static {
        DaysSerializer daysSerializer = new DaysSerializer();
        serializerInstance = daysSerializer;
        // PUBLICATION mode lets racing threads each run the factory, but all of them see the first
        // value published.
        descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DayBasedDescriptorFactory());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean hasDays = false;
        int days = 0;
        // Reads element indices until the decoder reports -1, meaning no more elements; index 0 is
        // days and any other index is rejected.
        while (true) {
            DaysSerializer daysSerializer = serializerInstance;
            int decodeElementIndex = beginStructure.decodeElementIndex(daysSerializer.getDescriptor());
            if (decodeElementIndex == -1) {
                beginStructure.endStructure(descriptor);
                // A structure that ended without index 0 raises MissingFieldException naming
                // "days" and the descriptor's serial name.
                if (!hasDays) {
                    throw new MissingFieldException("days", getDescriptor().getSerialName());
                }
                return new DateTimeUnit.DayBased(days);
            }
            if (decodeElementIndex != 0) {
                ObjectUtils.throwUnknownIndex(decodeElementIndex);
                throw null;
            }
            // If index 0 arrives twice, the later value overwrites the earlier one.
            days = beginStructure.decodeIntElement(daysSerializer.getDescriptor(), 0);
            hasDays = true;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) ((Lazy) descriptorLazy).getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DateTimeUnit.DayBased days = (DateTimeUnit.DayBased) obj;
        CompositeEncoder beginStructure = encoder.beginStructure(getDescriptor());
        // Writes only days at index 0; for example, DayBased(7) encodes as a structure holding
        // days = 7.
        beginStructure.encodeIntElement(serializerInstance.getDescriptor(), 0, days.getDays());
        beginStructure.endStructure(getDescriptor());
    }
}
