package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

/**
 * Base of the serializers of primitive arrays, on kotlinx's PrimitiveArraySerializer: subclasses
 * give the empty array ({@link #emptyArray}), an array's size ({@link #sizeOf}), and read one
 * element into the builder ({@link #readElement(CompositeDecoder, int, Object)}).
 */
public abstract class ArraySerializerBase extends PrimitiveArraySerializer {
    /** The descriptor of the array (the library's, kept for the subclasses' element calls). */
    public final SerialDescriptor descriptor;

    public ArraySerializerBase(KSerializer elementSerializer) {
        super(elementSerializer);
        this.descriptor = getDescriptor();
    }

    /** The array with no elements. */
    public abstract Object emptyArray();

    /** The number of elements of the array. */
    public abstract int sizeOf(Object array);

    /** Reads the element at index and appends it to the builder. */
    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    @Override
    protected final Object empty() {
        return emptyArray();
    }

    @Override
    protected final int collectionSize(Object array) {
        return sizeOf(array);
    }

    @Override
    protected final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        readElement(decoder, index, builder);
    }

    /** The collection serializers' entry point (declared over Object there), read the same way. */
    @Override
    protected final void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, builder);
    }
}
