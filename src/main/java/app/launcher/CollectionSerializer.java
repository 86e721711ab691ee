/*
 * Base for kotlinx.serialization collection serializers. deserialize hands off to
 * decodeCollection, which makes a builder, reads indexed elements from a structure decoder into
 * it, and then converts the builder into the result. Subclasses supply the builder, size,
 * element-reading and result hooks.
 */
package app.launcher;

import kotlinx.serialization.encoding.CompositeDecoder;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer {
    @Override
    public Object deserialize(Decoder decoder) {
        return decodeCollection(decoder);
    }

    public final Object decodeCollection(Decoder decoder) {
        Object createBuilder = createBuilder();
        int sizeOf = sizeOf(createBuilder);
        CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
        for (;;) {
            // A return of -1 is CompositeDecoder.DECODE_DONE. The structure is closed before the
            // result is built.
            int id = beginStructure.decodeElementIndex(getDescriptor());
            if (id != -1) {
                // Each index is shifted by the builder's starting size, so elements land after any
                // items the builder already holds. For example, with a starting size of 2, element
                // 0 goes to slot 2.
                readElement(beginStructure, sizeOf + id, createBuilder);
            } else {
                beginStructure.endStructure(getDescriptor());
                return buildResult(createBuilder);
            }
        }
    }

    public abstract int sizeOf(Object collection);

    public abstract Object buildResult(Object builder);

    public abstract Iterator iterator(Object collection);

    public abstract Object toBuilder(Object collection);

    public abstract void readElement(CompositeDecoder composite, int index, Object builder);

    public abstract Object createBuilder();

    public abstract int capacityOf(Object collection);
}
