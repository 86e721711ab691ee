/*
 * Polymorphic serializer for ExpressionNode values that answers only the base class itself and
 * forwards subtype serializer lookups and its descriptor to one SubtypeSerializer. That serializer
 * is built lazily on first use and shared through the static delegate.
 */
package app.launcher;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ExpressionSerializer extends PolymorphicSerializerBase {
    public static final ExpressionSerializer INSTANCE;
    public static final Object delegate;

    @Override
    public final KSerializer findSerializer(CompositeDecoder decoder, String klasName) {
        return ((SubtypeSerializer) ((Lazy) delegate).getValue()).findSerializer(decoder, klasName);
    }

    @Override
    public final KSerializer findSerializerForValue(Encoder encoder, Object value) {
        // Values that are not ExpressionNode fail here with ClassCastException before any lookup.
        ExpressionNode claz = (ExpressionNode) value;
        return ((SubtypeSerializer) ((Lazy) delegate).getValue()).findSerializerForValue(encoder, claz);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ((SubtypeSerializer) ((Lazy) delegate).getValue()).getDescriptor();
    }

    @Override
    public final RuntimeClass getBaseClass() {
        return RuntimeClasses.of(ExpressionNode.class);
    }

    static {
        INSTANCE = new ExpressionSerializer();
        // PUBLICATION mode lets racing threads each run the factory, but all of them then see the
        // single published value.
        delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory2(17));
    }
}
