/*
 * Per-message-type operations: creating, checking, copying, freezing, comparing and sizing
 * messages, and filling one from bytes or a merge context; mergeFrom may throw zzlk.
 */
package app.launcher;

import com.google.android.gms.internal.measurement.zzlk;

public interface MessageSchema {
   MessageBase newInstance();

   boolean isInitialized(Object input);

   void copyInto(Object output, Object input);

   void makeImmutable(Object output);

   boolean isEqual(MessageBase a, MessageBase b);

   int sizeOf(MessageBase message);

   int getSerializedSize(CollectionHelper collectionHelper);

   void parseInto(Object output, byte[] input, int start, int end, ParseOptions parseOptions);

   void mergeFrom(Object output, MergeContext mergeContext) throws zzlk;
}
