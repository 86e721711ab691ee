/*
 * Stores evaluation values by name for EvalEx expressions, matching names without regard to case.
 */
package app.launcher;

import java.util.Map;
import java.util.TreeMap;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.data.DataAccessorIfc;

public class CaseInsensitiveRegistry implements DataAccessorIfc {

   private final Map<String, EvaluationValue> entries;


   public CaseInsensitiveRegistry() {
      // With CASE_INSENSITIVE_ORDER, "Rate" and "rate" are one key: setData replaces the value but
      // keeps the first spelling, and getData returns null for names never set.
      TreeMap<String, EvaluationValue> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
      this.entries = map;
   }

   @Override
   public void setData(String key, EvaluationValue value) {
      this.entries.put(key, value);
   }

   @Override
   public EvaluationValue getData(String key) {
      return (EvaluationValue)this.entries.get(key);
   }
}
