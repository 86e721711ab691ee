/*
 * Adds a cot function to EvalEx expressions that returns the cotangent of its single argument,
 * computed as 1 divided by its tangent.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value", nonZero = true)
public class CotFunction extends AbstractFunction {
    public CotFunction() {
        super();
    }

    @Override
    public EvaluationValue evaluate(Expression arithmeticContext, Token evalArgs, EvaluationValue... evalResults) {
        // Math.tan reads the argument in radians, so an argument of pi/4 gives a tangent of about
        // 1 and a result of about 1.
        return arithmeticContext.convertDoubleValue(1.0D / Math.tan(evalResults[0].getNumberValue().doubleValue()));
    }
}
