package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * The primitive-array serializer base under its other name (see ArraySerializerBase, on kotlinx's
 * PrimitiveArraySerializer): subclasses give the empty array ({@link #createEmpty}) and write the
 * first elements of an array ({@link #writeElements}).
 */
public abstract class PrimitiveArraySerializer extends ArraySerializerBase {
    public PrimitiveArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    /** The array with no elements. */
    public abstract Object createEmpty();

    /** Writes the first size elements of the array. */
    public abstract void writeElements(CompositeEncoder encoder, Object array, int size);

    @Override
    public final Object emptyArray() {
        return createEmpty();
    }

    @Override
    protected final void writeContent(CompositeEncoder encoder, Object array, int size) {
        writeElements(encoder, array, size);
    }
}
