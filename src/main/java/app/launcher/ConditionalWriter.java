/*
 * Wraps JsonWriter so that writeString takes the normal string path only when enabled is true, and
 * otherwise writes the value raw.
 */
package app.launcher;

public final class ConditionalWriter extends JsonWriter {
   public final boolean enabled;

   public ConditionalWriter(JsonBuffer sink, boolean enabled) {
      super(sink);
      this.enabled = enabled;
   }

   @Override
   public final void writeString(String value) {
      if (this.enabled) {
         super.writeString(value);
      } else {
         this.writeRaw(value);
      }

   }
}
