package app.launcher;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * A structure being encoded, element by element, on kotlinx's CompositeEncoder; it ends the
 * structure of the descriptor it was begun with.
 */
public final class ElementEncoder {
    public final CompositeEncoder encoder;
    public final SerialDescriptor descriptor;

    public ElementEncoder(CompositeEncoder encoder, SerialDescriptor descriptor) {
        this.encoder = encoder;
        this.descriptor = descriptor;
    }

    /** Encodes value as the element at index with the serializer. */
    public void encodeElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** Ends the structure. */
    public void endStructure() {
        encoder.endStructure(descriptor);
    }
}
