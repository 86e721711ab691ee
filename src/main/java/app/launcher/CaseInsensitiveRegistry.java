package app.launcher;

import java.util.Map;
import java.util.TreeMap;

/**
 * Registry whose lookups ignore case, so "Foo" and "foo" name one entry.
 */
public class CaseInsensitiveRegistry implements Registry {

   private final Map<String, EvalResult> entries;


   public CaseInsensitiveRegistry() {
      // Using a comparator means a later put with different casing overwrites the earlier value.
      TreeMap<String, EvalResult> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
      this.entries = map;
   }

   @Override
   public void put(String key, EvalResult value) {
      this.entries.put(key, value);
   }

   @Override
   public EvalResult get(String key) {
      return (EvalResult)this.entries.get(key);
   }
}
