/*
 * Models the theme's font as a sealed choice of three kinds and serializes it with
 * kotlinx.serialization. Default and Pro are stateless singletons, which the sealed serializer
 * writes as field-less objects, while Remote wraps a RemoteFont and writes only that value inline.
 * Companion.serializer pairs each kind with its serial name. A polymorphic format stores that name
 * as the type tag and reads it back to choose the subclass, so those names must stay stable for
 * stored themes to decode.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.reflect.KClass;
import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;
import app.launcher.LazyFactory;
import app.launcher.SettingsSerializers;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import dralalio.launcher.text.RemoteFont;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface ThemeFont {
    Companion SerialCompanion = Companion.INSTANCE;

    /** The regular weight of a font of the backend's catalogue. */
    static RemoteFont remoteFont(String id) {
        return new RemoteFont(id, 4);
    }

    public final class Companion {
       public static final Companion INSTANCE = new Companion();

       /**
        * Builds a new serializer on each call. The two arrays are parallel: Default goes under
        * default, Pro under neo, and Remote through its inline serializer named remote, so
        * reordering one array alone mismatches the kinds. Stored Pro values carry neo, not Pro.
        */
       public final KSerializer serializer() {
          return new SealedClassSerializer("dralalio.launcher.themes.ThemeFont", Reflection.getOrCreateKotlinClass(ThemeFont.class), new KClass[]{Reflection.getOrCreateKotlinClass(Default.class), Reflection.getOrCreateKotlinClass(Pro.class), Reflection.getOrCreateKotlinClass(Remote.class)}, new KSerializer[]{new ObjectSerializer("default", Default.INSTANCE, new Annotation[0]), new ObjectSerializer("neo", Pro.INSTANCE, new Annotation[0]), Remote.$serializer.INSTANCE}, new Annotation[0]);
       }
    }

    public final class Default implements ThemeFont {
       public static final Default INSTANCE = new Default();
       // Serializer is built lazily on first request
       public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(0));

       public final KSerializer serializer() {
          // PUBLICATION mode lets racing first calls each run the initializer, but every caller
          // gets the first value published.
          return (KSerializer)((Lazy)serializerDelegate).getValue();
       }

       @Override
       public final boolean equals(Object other) {
          if (this == other) {
             return true;
          } else {
             // Equality is by type alone, since Default has no state.
             return !(other instanceof Default) ? false : true;
          }
       }

       @Override
       public final int hashCode() {
          // A fixed hash stays consistent with the type-only equals.
          return 902541493;
       }

       @Override
       public final String toString() {
          return "Default";
       }
    }

    /**
     * Stateless like Default and compared the same way, by type, but its serial name is neo.
     */
    public final class Pro implements ThemeFont {
       public static final Pro INSTANCE = new Pro();
       // Serializer is built lazily on first request
       public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(1));

       public final KSerializer serializer() {
          return (KSerializer)((Lazy)serializerDelegate).getValue();
       }

       @Override
       public final boolean equals(Object other) {
          if (this == other) {
             return true;
          } else {
             return !(other instanceof Pro) ? false : true;
          }
       }

       @Override
       public final int hashCode() {
          return -1777277151;
       }

       @Override
       public final String toString() {
          return "Pro";
       }
    }

    /**
     * A font of the backend's catalogue, stored inline as its RemoteFont.
     */
    public final class Remote implements ThemeFont {
        /**
         * The only state: equality, hashing and toString delegate to it, and it is all the
         * serializer writes.
         */
        public final RemoteFont font;

        public Remote(RemoteFont font) {
            this.font = font;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof Remote && font.equals(((Remote) other).font);
        }

        @Override
        public final int hashCode() {
            return font.hashCode();
        }

        @Override
        public final String toString() {
            return "Remote(font=" + font + ")";
        }

        /**
         * Serializes Remote under the serial name remote as an inline wrapper, so only its RemoteFont
         * is written, with no surrounding object.
         */
        public static final class $serializer implements GeneratedSerializer {
           public static final $serializer INSTANCE = new $serializer();
           private static final SerialDescriptor descriptor;

           static {
              // An inline descriptor with one element, value, makes the format write the wrapped
              // RemoteFont in place of an object; remote is also this kind's tag in the sealed
              // serializer.
              PluginGeneratedSerialDescriptor desc = new InlineClassDescriptor("remote", INSTANCE);
              desc.addElement("value", false);
              descriptor = desc;
           }

           private $serializer() {
           }

           @Override
           public final KSerializer[] childSerializers() {
              return new KSerializer[]{RemoteFont.$serializer.INSTANCE};
           }

           @Override
           public Object deserialize(Decoder decoder) {
              // The decoded font is wrapped back into Remote, the subclass this serializer is paired
              // with in the sealed serializer.
              RemoteFont font = deserialize_6Sm27ek(decoder);
              return new Remote(font);
           }

           // The remote font is stored inline as its wrapped value
           public final RemoteFont deserialize_6Sm27ek(Decoder decoder) {
              // decodeInline yields a decoder for the inline content, which then reads the
              // RemoteFont with that font's own serializer.
              return (RemoteFont)decoder.decodeInline(descriptor).decodeSerializableValue(RemoteFont.$serializer.INSTANCE);
           }

           @Override
           public void serialize(Encoder encoder, Object value) {
              // Any value other than Remote fails this cast.
              serialize_kuhIvLs(encoder, ((Remote)value).font);
           }

           /**
            * Mirrors the decode path, with the same descriptor and the same RemoteFont serializer,
            * so the two must change together.
            */
           public final void serialize_kuhIvLs(Encoder encoder, RemoteFont font) {
              encoder.encodeInline(descriptor).encodeSerializableValue(RemoteFont.$serializer.INSTANCE, font);
           }

           @Override
           public KSerializer[] typeParametersSerializers() {
              // Remote has no type parameters to serialize.
              return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
           }

           @Override
           public final SerialDescriptor getDescriptor() {
              return descriptor;
           }
        }
    }
}
