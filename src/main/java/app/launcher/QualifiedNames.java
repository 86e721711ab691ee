/*
 * Builds a dotted name from a qualifier's prefix and a plain name, and accepts only qualifiers in
 * the META category.
 */
package app.launcher;

public final class QualifiedNames {

   public static String qualifiedName(String name, Qualifier qualifier) {
      boolean isMeta;
      if(qualifier.category == SettingCategory.META) {
         isMeta = true;
      } else {
         isMeta = false;
      }

      // Any other category throws IllegalArgumentException with the message "Failed requirement.".
      if(!isMeta) {
         throw new IllegalArgumentException("Failed requirement.");
      } else {
         String prefix = qualifier.prefix;
         String qualified = MessageBuilder.concatThree(prefix, ".", name);
         return qualified;
      }
   }
}
