/*
 * A final BaseRecord subtype with an empty constructor and a copy constructor.
 */
package app.launcher;

public final class FallbackRecord extends BaseRecord {
   public FallbackRecord() {
   }

   public FallbackRecord(BaseRecord clone) {
      super(clone);
   }
}
