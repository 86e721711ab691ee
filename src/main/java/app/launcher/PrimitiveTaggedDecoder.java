/*
 * Decoder for a single primitive value: the constructor pushes the only tag, "primitive", and
 * every lookup yields the serializer given at construction.
 */
package app.launcher;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PrimitiveTaggedDecoder extends TaggedDecoder {
    public final Defaults4 valueSerializer;

    public PrimitiveTaggedDecoder(Json json, Defaults4 serializer, String namespace) {
        super(json, namespace);
        this.valueSerializer = serializer;
        tags.add("primitive");
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        // Always element 0, as the input holds just one value.
        return 0;
    }

    @Override
    public final Defaults4 getElementSerializer() {
        return this.valueSerializer;
    }

    @Override // app.launcher.TaggedDecoder
    public final Defaults4 decodeTaggedElement(String identityKey) {
        // Reference comparison; only the tag string pushed in the constructor is accepted, any
        // other key throws.
        if (identityKey != "primitive") {
            throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
        }
        return this.valueSerializer;
    }
}
