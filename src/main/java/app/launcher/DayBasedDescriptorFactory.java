package app.launcher;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Builds the descriptor DaysSerializer writes a DateTimeUnit.DayBased with: a structure named
 * "kotlinx.datetime.DayBased" whose one required element, index 0, is the int "days".
 */
public final class DayBasedDescriptorFactory implements Function0<SerialDescriptor> {
    @Override
    public SerialDescriptor invoke() {
        return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.DayBased", new SerialDescriptor[0],
                (ClassSerialDescriptorBuilder builder) -> {
                    builder.element("days", IntSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                    return Unit.INSTANCE;
                });
    }
}
