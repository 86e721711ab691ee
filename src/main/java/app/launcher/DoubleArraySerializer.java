/*
 * Serializes double arrays element by element through a composite encoder, and rebuilds them while
 * decoding by appending each decoded value to a growable DoubleArrayBuilder. toBuilder wraps an
 * existing array so decoding can keep appending to it. readElement fills that builder, and sizeOf
 * and writeContent drive encoding from a plain double array.
 */
package app.launcher;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.KSerializer;

public final class DoubleArraySerializer extends ArraySerializerBase {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleSerializer.INSTANCE);

    public DoubleArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public Object emptyArray() {
        return new double[0];
    }

    @Override
    public void readElement(CompositeDecoder compositeDecoder, int i, Object object) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder)object;
        // The value is decoded before the builder is touched. It is stored at the builder's
        // current size, which is then incremented, so values land in call order rather than at
        // index i.
        double d = compositeDecoder.decodeDoubleElement(this.descriptor, i);
        BuilderSupport.checkBuilder(doubleArrayBuilder);
        doubleArrayBuilder.buffer[doubleArrayBuilder.size++] = d;
    }

    @Override
    public int sizeOf(Object object) {
        return ((double[])object).length;
    }

    @Override
    public void writeContent(CompositeEncoder compositeEncoder, Object object, int i) {
        double[] arrd = (double[]) object;
        int n = 0;
        // Encodes indices 0 to i-1, so i is the element count; for example, i = 3 writes arrd[0],
        // arrd[1] and arrd[2].
        while (n < i) {
            compositeEncoder.encodeDoubleElement(this.descriptor, n, arrd[n]);
            ++n;
        }
    }

    @Override
    public final Object toBuilder(Object object) {
        double[] dArray = (double[])object;
        DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
        // The builder adopts the given array as its buffer with size set to its full length, so
        // later readElement calls append after the existing values.
        doubleArrayBuilder.buffer = dArray;
        doubleArrayBuilder.size = dArray.length;
        doubleArrayBuilder.ensureCapacity(10);
        return doubleArrayBuilder;
    }
}
