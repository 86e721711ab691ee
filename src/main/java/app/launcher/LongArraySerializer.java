/*
 * Encodes and decodes long arrays for kotlinx.serialization by supplying the long-specific steps
 * to PrimitiveArraySerializer. Encoding reads the array out of a LongArrayBuilder and writes its
 * first n values as inline elements. Decoding turns that wrapper into a LongArrayBuilderState
 * whose buffer and position readElement fills one value at a time.
 */
package app.launcher;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {

    public static final LongArraySerializer INSTANCE;

    public LongArraySerializer(final KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object createEmpty() {
        return new LongArrayBuilder(new long[0]);
    }

    @Override
    public final Object toBuilder(final Object o) {
        final long[] array = ((LongArrayBuilder) o).array;
        final LongArrayBuilderState longArrayBuilderState = new LongArrayBuilderState();
        longArrayBuilderState.buffer = array;
        // Position starts at the existing length, so decoded values are appended after any longs
        // already in the array; a 3-element array continues at index 3.
        longArrayBuilderState.position = array.length;
        longArrayBuilderState.ensureExtraCapacity(10);
        return longArrayBuilderState;
    }

    @Override
    public final void writeElements(final CompositeEncoder compositeEncoder, final Object o, final int n) {
        final long[] array = ((LongArrayBuilder) o).array;
        for (int i = 0; i < n; ++i) {
            compositeEncoder.encodeInlineElement(this.descriptor, i).encodeLong(array[i]);
        }
    }

    @Override
    public final void readElement(final CompositeDecoder compositeDecoder, final int n, final Object o) {
        final LongArrayBuilderState longArrayBuilderState = (LongArrayBuilderState) o;
        // The value is decoded before the state is touched, so a failing decode leaves position
        // unchanged.
        final long long1 = compositeDecoder.decodeInlineElement(this.descriptor, n).decodeLong();
        ArrayBuilderSupport.ensureCapacity(longArrayBuilderState);
        final long[] buffer = longArrayBuilderState.buffer;
        final int position = longArrayBuilderState.position;
        longArrayBuilderState.position = position + 1;
        buffer[position] = long1;
    }

    @Override
    public final int sizeOf(final Object o) {
        return ((LongArrayBuilder)o).array.length;
    }

    static {
        // The shared instance handles each element with the library's long serializer.
        INSTANCE = new LongArraySerializer(LongSerializer.INSTANCE);
    }
}
