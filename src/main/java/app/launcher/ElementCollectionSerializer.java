/*
 * Base for kotlinx serializers of collections whose elements all share one element serializer.
 * Decoding hands each decoded element and its index to insertElement so a subclass can place it in
 * its builder; encoding opens a collection sized by capacityOf and writes the elements from
 * iteratorOf in order.
 */
package app.launcher;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public abstract class ElementCollectionSerializer extends CollectionSerializerBase {
    public final KSerializer elementSerializer;

    public ElementCollectionSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder) {
        insertElement(index, builder, decoder.decodeElement(getDescriptor(), index, this.elementSerializer, null));
    }

    public abstract void insertElement(int index, Object builder, Object element);

    @Override
    public void serialize(Encoder encoder, Object obj) {
        int size = capacityOf(obj);
        ElementEncoder structureEncoder = new ElementEncoder(encoder.beginCollection(getDescriptor(), size), getDescriptor());
        Iterator iterator = iteratorOf(obj);
        // Exactly size elements are written: an iterator shorter than capacityOf reports makes
        // next() throw, and any extra elements are not written.
        for (int i = 0; i < size; i++) {
            structureEncoder.encodeElement(getDescriptor(), i, this.elementSerializer, iterator.next());
        }
        structureEncoder.endStructure();
    }
}
