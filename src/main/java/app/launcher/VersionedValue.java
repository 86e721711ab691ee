package app.launcher;

public final class VersionedValue extends ValueBase {
   public final CategoryType category;
   public final String rawValue;
   public final long sequence;

   public VersionedValue(String rawValue, long sequence, CategoryType category) {
      this.rawValue = rawValue;
      this.sequence = sequence;
      this.category = category;
   }

   @Override
   public final ValueCategory getCategory() {
      return this.category;
   }

   @Override
   public final long getSequence() {
      return this.sequence;
   }

   /**
    * Returns null when there is no raw value or the parser rejects it with
    * IllegalArgumentException; other exceptions still propagate.
    */
   @Override
   public final MediaTypeHolder parseValue() {
      MediaTypeHolder parsed = null;
      String value = this.rawValue;
      if (value != null) {
         ParserKind kind = MediaTypeHolder.PARSER;

         try {
            parsed = DateRangeUtil.parse(value);
         } catch (IllegalArgumentException ignored) {
         }
      }

      return parsed;
   }
}
