package dralalio.launcher.themes;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.ThemeFont2;

import dralalio.launcher.text.RemoteFont;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializes ThemeFont2 under the serial name remote as an inline wrapper, so only its RemoteFont
 * is written, with no surrounding object.
 */
public final class ThemeFont$Remote$$serializer implements GeneratedSerializer {
   public static final ThemeFont$Remote$$serializer INSTANCE = new ThemeFont$Remote$$serializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor desc = new InlineClassDescriptor("remote", INSTANCE);
      desc.addElement("value", false);
      descriptor = desc;
   }

   private ThemeFont$Remote$$serializer() {
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The single child matches the one value element in the descriptor.
      return new KSerializer[]{RemoteFont.$serializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // The decoded font is wrapped back into ThemeFont2, the subclass this serializer is paired
      // with in the sealed serializer.
      RemoteFont font = deserialize_6Sm27ek(decoder);
      return new ThemeFont2(font);
   }

   // The remote font is stored inline as its wrapped value
   public final RemoteFont deserialize_6Sm27ek(Decoder decoder) {
      return (RemoteFont)decoder.decodeInline(descriptor).decodeSerializableValue(RemoteFont.$serializer.INSTANCE);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Any value other than ThemeFont2 fails this cast.
      serialize_kuhIvLs(encoder, ((ThemeFont2)value).font);
   }

   public final void serialize_kuhIvLs(Encoder encoder, RemoteFont font) {
      encoder.encodeInline(descriptor).encodeSerializableValue(RemoteFont.$serializer.INSTANCE, font);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
