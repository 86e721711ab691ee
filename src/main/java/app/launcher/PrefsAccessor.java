/*
 * Declares an EvalEx converter contract for turning objects into EvaluationValues under a
 * configuration, checking whether a value converts, and building the rejection exception.
 */
package app.launcher;

import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.conversion.ConverterIfc;

public interface PrefsAccessor extends ConverterIfc {
  EvaluationValue convert(Object value, ExpressionConfiguration context);

  boolean canConvert(Object value);

  IllegalArgumentException illegalArgument(Object value);
}
