/*
 * Extends the EvalEx value converter with one method that turns any object into an EvaluationValue
 * under the given expression configuration.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.conversion.EvaluationValueConverterIfc;

public interface ObjectFunction extends EvaluationValueConverterIfc {
   EvaluationValue convertObject(Object value, ExpressionConfiguration context);
}
