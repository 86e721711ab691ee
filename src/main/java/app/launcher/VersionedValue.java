/*
 * Stores a raw media-type string together with a sequence number and a category, and parses the
 * string into an OkHttp MediaType each time parseValue is called.
 */
package app.launcher;

public final class VersionedValue extends ValueBase {
   public final okio.BufferedSource category;
   public final String rawValue;
   public final long sequence;

   public VersionedValue(String rawValue, long sequence, okio.BufferedSource category) {
      this.rawValue = rawValue;
      this.sequence = sequence;
      this.category = category;
   }

   @Override
   public final okio.BufferedSource getCategory() {
      return this.category;
   }

   @Override
   public final long getSequence() {
      return this.sequence;
   }

   @Override
   public final okhttp3.MediaType parseValue() {
      okhttp3.MediaType parsed = null;
      String value = this.rawValue;
      if (value != null) {
         okhttp3.MediaType.Companion kind = okhttp3.MediaType.Companion;

         // MediaType.get throws IllegalArgumentException on malformed input; catching it means a
         // bad string such as "not a type", like a null one, yields null.
         try {
            parsed = okhttp3.MediaType.get(value);
         } catch (IllegalArgumentException ignored) {
         }
      }

      return parsed;
   }
}
