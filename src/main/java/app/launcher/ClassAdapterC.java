/*
 * Encodes a ClassAdapterB by writing its messagingClientEvent field to an EncoderOutput under one
 * shared field descriptor, which is built once when the class loads.
 */
package app.launcher;

import java.io.IOException;
import java.util.HashMap;

public final class ClassAdapterC implements ValueEncoder {
    public static final ClassAdapterC INSTANCE = new ClassAdapterC();
    public static final FieldSpec DESCRIPTOR;

    static {
        HashMap properties = MessageBuilder.singletonMap(LogSource.class,
                new IntValue(1));
        DESCRIPTOR = new FieldSpec("messagingClientEvent",
                MessageBuilder.unmodifiableCopy(properties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException if obj or obj2 is not of the expected type.
        ClassAdapterB multicastMessage = (ClassAdapterB) obj;
        ((EncoderOutput) obj2).add(DESCRIPTOR, multicastMessage.messagingClientEvent);
    }
}
