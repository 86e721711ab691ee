/*
 * Expression-library function that returns the base-10 logarithm of its single argument. The
 * parameter annotation declares that the argument must be neither negative nor zero.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value", nonNegative = true, nonZero = true)
public class Log10Function extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression evaluatorContext, Token functionToken, EvaluationValue... numberValues) {
        // Only the first argument is read, as a double, so 1000 gives 3.0, which is converted back
        // through the expression's double conversion.
        return evaluatorContext.convertDoubleValue(Math.log10(numberValues[0].getNumberValue().doubleValue()));
    }
}
