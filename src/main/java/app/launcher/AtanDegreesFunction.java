/*
 * Adds an EvalEx function that returns the arctangent of its one numeric argument, in degrees
 * instead of radians.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class AtanDegreesFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression context, Token functionToken, EvaluationValue... parameterValues) {
        // The argument is converted to a double, so precision is limited to double. Math.atan
        // returns radians in (-pi/2, pi/2), which toDegrees maps to (-90, 90); for example, an
        // input of 1 yields 45.0.
        return context.convertDoubleValue(Math.toDegrees(Math.atan(parameterValues[0].getNumberValue().doubleValue())));
    }
}
