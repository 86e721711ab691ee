/*
 * Holds an email address and the timestamp of a sign-in request, with value-based equals, hashCode
 * and toString, plus a kotlinx.serialization serializer. The nested $serializer singleton
 * describes two required elements: emailAddress at index 0 and emailRequestTimestamp at index 1.
 * deserialize accepts them in any order, records each one it reads as a bit in a mask, and passes
 * the mask to the mask-taking constructor, which rejects input missing either field. serialize
 * writes both fields in index order, and Companion.serializer returns the same singleton.
 */
package dralalio.launcher.niagarald;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EmailSignInRequestDetails {
    public static final Companion Companion = new Companion();

    public final String emailAddress;
    public final long emailRequestTimestamp;

    // Used by the serializer; the bits of i mark which fields were read.
    public EmailSignInRequestDetails(int i, long j, String str) {
        // Both bits must be set. For example, i=1 (only emailAddress read) gives 1&3=1, not 3, so
        // throwMissingFieldException reports the missing timestamp.
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            // The helper call above throws, so this line only marks the path as ending for the
            // compiler.
            throw null;
        }
        this.emailAddress = str;
        this.emailRequestTimestamp = j;
    }

    @Override
    public final int hashCode() {
        // The email hash is multiplied by 31 and added to the timestamp folded to an int by XOR of
        // its high and low 32 bits. For example, timestamp 1 adds 1.
        int hashCode = this.emailAddress.hashCode() * 31;
        long j = this.emailRequestTimestamp;
        return ((int) (j ^ (j >>> 32))) + hashCode;
    }

    public EmailSignInRequestDetails(String str, long j) {
        this.emailAddress = str;
        this.emailRequestTimestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailSignInRequestDetails)) {
            return false;
        }
        EmailSignInRequestDetails emailSignInRequestDetails = (EmailSignInRequestDetails) obj;
        if (!Intrinsics.areEqual(this.emailAddress, emailSignInRequestDetails.emailAddress)) {
            return false;
        }
        return this.emailRequestTimestamp == emailSignInRequestDetails.emailRequestTimestamp;
    }

    @Override
    public final String toString() {
        return "EmailSignInRequestDetails(emailAddress=" + this.emailAddress + ", emailRequestTimestamp=" + this.emailRequestTimestamp + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name and element count of 2 fix the element indices used by deserialize
            // and serialize. Passing false to addElement marks each element as not optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.niagarald.EmailSignInRequestDetails", serializer, 2);
            generatedDescriptor.addElement("emailAddress", false);
            generatedDescriptor.addElement("emailRequestTimestamp", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the element indices: the String serializer for 0 and the Long
            // serializer for 1.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final EmailSignInRequestDetails deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String str = null;
            long j = 0;
            boolean z = true;
            int i = 0;
            // decodeElementIndex returns -1 once the input has no more fields. Each field read
            // sets its bit, so duplicates just overwrite the value.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // Any index other than 0 or 1 is rejected here instead of being skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    j = beginStructure.decodeLongElement(serialDescriptor, 1);
                    i |= 2;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Missing fields leave str null or j at 0, but the constructor's mask check rejects
            // that case before the object is built.
            return new EmailSignInRequestDetails(i, j, str);
        }

        public final void serialize(Encoder encoder, EmailSignInRequestDetails value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Both fields are always written, in descriptor index order.
            beginStructure.encodeStringElement(serialDescriptor, 0, value.emailAddress);
            beginStructure.encodeLongElement(serialDescriptor, 1, value.emailRequestTimestamp);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EmailSignInRequestDetails) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer singleton instead of creating a new serializer.
         */
        public final KSerializer serializer() {
            return EmailSignInRequestDetails.$serializer.INSTANCE;
        }
    }
}
