/*
 * Holds one record of four values (a package name, a type string, and an optional integer weight
 * and decimal percentage) with value-based equals, hashCode and toString, and converts it to and
 * from any kotlinx.serialization format. The nested $serializer singleton writes the four elements
 * in index order. It reads them back in whatever order the input gives, marking each one it sees
 * in a bit mask. The mask-taking constructor then rejects the record unless all four bits are set.
 * Companion.serializer() returns that same singleton, so all users share one descriptor.
 */
package dralalio.launcher.secretcmd;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.HashUtil;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData {
    public static final Companion Companion = new Companion();

    /**
     * packageName and type are written with encodeStringElement and so have no null form, while
     * weight and percentage go through nullable serializers and may be null.
     */
    public final String packageName;
    public final String type;
    public final Integer weight;
    public final Double percentage;

    public SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(String packageName, String type, Integer weight, Double percentage) {
        this.packageName = packageName;
        this.type = type;
        this.weight = weight;
        this.percentage = percentage;
    }

    @Override
    public final int hashCode() {
        // packageName is dereferenced directly, so hashCode needs it non-null; the running total
        // is multiplied by 31 after each field except the last.
        int result = packageName.hashCode() * 31;
        result = HashUtil.combineString(type,result,31);
        // A null weight adds 0, the same as a weight of 0 (Integer 0 hashes to 0), so those two
        // records collide here while equals still tells them apart.
        result = (result + (weight == null ? 0 : weight.hashCode())) * 31;
        return result + (percentage == null ? 0 : percentage.hashCode());
    }

    @Override
    public final String toString() {
        return "DebugItemInfoUsageData(packageName=" + packageName +
            ", type=" + type +
            ", weight=" + weight +
            ", percentage=" + percentage + ")";
    }

    /** Used by the generated serializer; each bit of {@code seen0} marks a decoded field. */
    public SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(int seen0, String packageName, String type, Integer weight, Double percentage) {
        // Mask 15 covers bits 0 to 3, one per element; e.g. seen0 = 7 (percentage never read)
        // gives 7 & 15 = 7, so the missing-field exception is raised. The nullable weight and
        // percentage still need their bits, because every element is declared required.
        if (15 != (seen0 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen0,15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException never returns; this throw only ends the branch for Java's
            // flow rules.
            throw null;
        }
        this.packageName = packageName;
        this.type = type;
        this.weight = weight;
        this.percentage = percentage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData)) return false;
        SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData that = (SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData) other;
        // Intrinsics.areEqual is null-tolerant, so two null weights or percentages are equal; for
        // percentage it falls back to Double.equals, where NaN equals NaN.
        if (!Intrinsics.areEqual(packageName,that.packageName)) return false;
        if (!Intrinsics.areEqual(type,that.type)) return false;
        if (!Intrinsics.areEqual(weight,that.weight)) return false;
        if (!Intrinsics.areEqual(percentage,that.percentage)) return false;
        return true;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set first because the descriptor constructor takes it as its owning
            // serializer.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dralalio.launcher.secretcmd.SecretCommandHelper.runCommandInternal.DebugItemInfoUsageData", INSTANCE, 4);
            // Element indices follow the addElement order (0 to 3) and must match those used in
            // serialize, deserialize and childSerializers; false marks each element as not
            // optional.
            serialDesc.addElement("packageName", false);
            serialDesc.addElement("type", false);
            serialDesc.addElement("weight", false);
            serialDesc.addElement("percentage", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public final void serialize(Encoder encoder, dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Elements are written in index order between beginStructure and endStructure; the
            // nullable encoders let weight and percentage be written as explicit nulls.
            output.encodeStringElement(serialDesc,0, value.packageName);
            output.encodeStringElement(serialDesc,1, value.type);
            output.encodeNullableSerializableElement(serialDesc,2, IntSerializer.INSTANCE, value.weight);
            output.encodeNullableSerializableElement(serialDesc,3, DoubleSerializer.INSTANCE, value.percentage);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of any other type fails with
            // ClassCastException.
            serialize(encoder, (dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData) value);
        }

        @Override
        public final dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            String packageName = null;
            String type = null;
            Integer weight = null;
            Double percentage = null;
            // Collects one bit per element read: 1, 2, 4 and 8 for indices 0 to 3.
            int seen1 = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, returned once the input has no more
                    // elements.
                    case -1 :
                        reading = false;
                        break;
                    case 0 :
                        packageName = input.decodeStringElement(serialDesc,0);
                        seen1 |= 1;
                        break;
                    case 1 :
                        type = input.decodeStringElement(serialDesc,1);
                        seen1 |= 2;
                        break;
                    case 2 :
                        // The current weight is passed as the old value, so a repeated key
                        // replaces it; the bit is set even when the decoded value is null.
                        weight = ((Integer) input.decodeNullableSerializableElement(serialDesc,2, IntSerializer.INSTANCE, weight));
                        seen1 |= 4;
                        break;
                    case 3 :
                        percentage = ((Double) input.decodeNullableSerializableElement(serialDesc,3, DoubleSerializer.INSTANCE, percentage));
                        seen1 |= 8;
                        break;
                    default :
                        // Any index outside 0 to 3 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // Elements that never arrived leave their locals null and their bits clear, which the
            // constructor's mask check rejects.
            return new dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(seen1, packageName, type, weight, percentage);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order matches the element indices; weight and percentage are wrapped as nullable so
            // their serializers accept null.
            return new KSerializer[]{stringSerializer,stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the same object as $serializer.INSTANCE.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
