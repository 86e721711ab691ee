/*
 * Holds one user's analytics consent record and converts it to and from any kotlinx.serialization
 * format. The nested $serializer reads the five elements, marks each one it sees as a bit in a
 * mask, and passes that mask to the constructor, which rejects the record unless every bit is set.
 * Serialization writes all five elements every time, so a value written here carries every field
 * back on read. Companion.serializer hands out the single $serializer instance, whose descriptor
 * is built once in its static initializer.
 */
package dralalio.launcher.backend.analytics.consent.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.MessageBuilder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsConsent {

    public static final Companion Companion = new Companion();
    public final String userId;
    public final boolean isGdprUser;
    public final boolean consentGiven;
    public final int termsVersion;
    public final int privacyPolicyVersion;

    // mask0 has one bit per field that was present in the input; all five are required
    public AnalyticsConsent(final int mask0, final String userId, final boolean isGdprUser, final boolean consentGiven, final int termsVersion, final int privacyPolicyVersion) {
        // 31 is the low five bits, one per element. If privacyPolicyVersion never appeared, the
        // mask is 15, and 15 & 31 = 15 ≠ 31. The library then throws MissingFieldException for the
        // absent element before any field is assigned.
        if (31 != (mask0 & 31)) PluginExceptionsKt.throwMissingFieldException(mask0, 31, $serializer.INSTANCE.getDescriptor());
        this.userId = userId;
        this.isGdprUser = isGdprUser;
        this.consentGiven = consentGiven;
        this.termsVersion = termsVersion;
        this.privacyPolicyVersion = privacyPolicyVersion;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. Booleans contribute 1231
        // for true and 1237 for false, the same values Boolean.hashCode uses. equals compares the
        // same five fields, so equal records hash alike.
        return ((((this.userId.hashCode() * 31 + (this.isGdprUser ? 1231 : 1237)) * 31 + (this.consentGiven ? 1231 : 1237)) * 31 + this.termsVersion) * 31) + this.privacyPolicyVersion;
    }

    @Override
    public final String toString() {
        return MessageBuilder.appendIntChar(new StringBuilder("AnalyticsConsent(userId=").append(this.userId).append(", isGdprUser=").append(this.isGdprUser).append(", consentGiven=").append(this.consentGiven).append(", termsVersion=").append(this.termsVersion).append(", privacyPolicyVersion="), this.privacyPolicyVersion, ')');
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnalyticsConsent)) return false;
        final AnalyticsConsent that = (AnalyticsConsent) obj;
        // userId is compared through Intrinsics.areEqual, which also treats two nulls as equal;
        // the primitives are compared with ==.
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (this.isGdprUser != that.isGdprUser) {
            return false;
        }
        if (this.consentGiven != that.consentGiven) {
            return false;
        }
        if (this.termsVersion != that.termsVersion) {
            return false;
        }
        if (this.privacyPolicyVersion == that.privacyPolicyVersion) return true;
        return false;
    }

    /**
     * Element indices 0 to 4 follow the descriptor order userId, isGdprUser, consentGiven,
     * termsVersion, privacyPolicyVersion, and decode, encode and childSerializers all depend on
     * that order.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final AnalyticsConsent deserialize(final Decoder decoder) {
            int index;
            // Locals start at type defaults. Their values only reach an object when every mask bit
            // is set, because the constructor rejects any incomplete mask.
            int bitMask0 = 0;
            int termsVersion = 0;
            boolean isGdprUser = false;
            boolean consentGiven = false;
            String userId = null;
            int privacyPolicyVersion = 0;
            boolean reading = true;
            final SerialDescriptor localDesc = descriptor;
            final CompositeDecoder input = decoder.beginStructure(localDesc);
            // Elements may arrive in whatever order the format yields. -1 marks the end of the
            // structure, and any index above 4 throws UnknownFieldException.
            while (reading) {
                index = input.decodeElementIndex(localDesc);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        userId = input.decodeStringElement(localDesc, 0);
                        bitMask0 |= 1;
                        break;
                    }
                    case 1: {
                        isGdprUser = input.decodeBooleanElement(localDesc, 1);
                        bitMask0 |= 2;
                        break;
                    }
                    case 2: {
                        consentGiven = input.decodeBooleanElement(localDesc, 2);
                        bitMask0 |= 4;
                        break;
                    }
                    case 3: {
                        termsVersion = input.decodeIntElement(localDesc, 3);
                        bitMask0 |= 8;
                        break;
                    }
                    case 4: {
                        privacyPolicyVersion = input.decodeIntElement(localDesc, 4);
                        bitMask0 |= 16;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure before the object is built; the
            // completeness check happens only in the constructor.
            input.endStructure(localDesc);
            return new AnalyticsConsent(bitMask0, userId, isGdprUser, consentGiven, termsVersion, privacyPolicyVersion);
        }

        @Override
        public void serialize(final Encoder encoder, final Object obj) {
            // Bridges the untyped interface method; a non-AnalyticsConsent argument fails the cast
            // with ClassCastException.
            this.serialize(encoder, (AnalyticsConsent) obj);
        }

        public final void serialize(final Encoder encoder, final AnalyticsConsent value) {
            final SerialDescriptor localDesc = descriptor;
            final CompositeEncoder localOutput = encoder.beginStructure(localDesc);
            // Every element is written with no default skipping, because none is optional in the
            // descriptor.
            localOutput.encodeStringElement(localDesc, 0, value.userId);
            localOutput.encodeBooleanElement(localDesc, 1, value.isGdprUser);
            localOutput.encodeBooleanElement(localDesc, 2, value.consentGiven);
            localOutput.encodeIntElement(localDesc, 3, value.termsVersion);
            localOutput.encodeIntElement(localDesc, 4, value.privacyPolicyVersion);
            localOutput.endStructure(localDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // AnalyticsConsent has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // This block runs after INSTANCE is assigned, since that field is declared first, so
            // the descriptor receives a non-null serializer. The false flag on each element marks
            // it required.
            final PluginGeneratedSerialDescriptor serialDescriptorForFieldsImpl = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent", INSTANCE, 5);
            serialDescriptorForFieldsImpl.addElement("userId", false);
            serialDescriptorForFieldsImpl.addElement("isGdprUser", false);
            serialDescriptorForFieldsImpl.addElement("consentGiven", false);
            serialDescriptorForFieldsImpl.addElement("termsVersion", false);
            serialDescriptorForFieldsImpl.addElement("privacyPolicyVersion", false);
            descriptor = serialDescriptorForFieldsImpl;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries are in element-index order and must match the types decoded and encoded for
            // indices 0 to 4.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }
    }

    public static final class Companion {

        /**
         * Always returns the same singleton, so all callers share one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
