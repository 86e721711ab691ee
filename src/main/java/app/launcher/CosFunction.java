/*
 * Adds a cosine function to EvalEx expressions: the single value argument is read as a double in
 * radians and the result is converted back to an expression value, so cos(0) yields 1.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class CosFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression context, Token args, EvaluationValue... parameters) {
        return context.convertDoubleValue(Math.cos(parameters[0].getNumberValue().doubleValue()));
    }
}
