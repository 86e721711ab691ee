/*
 * Serializes a ClientInfoData through a Firebase ObjectEncoderContext as two named fields, using
 * the shared INSTANCE and the two FieldDescriptor keys.
 */
package app.launcher;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
   public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
   public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
   public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

   @Override
   public final void encode(Object value, Object dest) throws IOException {
      ObjectEncoderContext ctx;
      ClientInfoData data = (ClientInfoData) value;
      ctx = (ObjectEncoderContext)dest;
      ClientInfoData view = data;
      // The client type is fixed rather than read from the value, so every encoded record reports
      // ANDROID_FIREBASE and only androidInfo varies.
      ClientType clientType = ClientType.ANDROID_FIREBASE;
      ctx.add(CLIENT_TYPE_KEY, clientType);
      ctx.add(ANDROID_CLIENT_INFO_KEY, view.androidInfo);
   }
}
