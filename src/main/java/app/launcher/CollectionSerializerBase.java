package app.launcher;

import java.util.Iterator;

import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * The collection serializer base (CollectionSerializer) under its other name: subclasses read one
 * element through an {@link ElementDecoder} and give a collection's iterator ({@link #iteratorOf}).
 */
public abstract class CollectionSerializerBase extends CollectionSerializer {
    /** Reads the element at index into the builder. */
    public abstract void readElement(ElementDecoder decoder, int index, Object builder);

    /** The elements of the collection, in order. */
    public abstract Iterator iteratorOf(Object collection);

    @Override
    public final void readElement(CompositeDecoder composite, int index, Object builder) {
        readElement(new ElementDecoder(composite), index, builder);
    }

    @Override
    public final Iterator iterator(Object collection) {
        return iteratorOf(collection);
    }
}
