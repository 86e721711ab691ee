/*
 * Adds a one-argument hyperbolic secant, 1 / cosh(x), to the EvalEx expression language.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class SechFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression arithmeticContext, Token evalArgs, EvaluationValue... evalResultArr) {
        // Reads only the first argument, as a double; sech(0) is 1, and the result shrinks toward
        // 0 as the magnitude of x grows.
        return arithmeticContext.convertDoubleValue(1.0d / Math.cosh(evalResultArr[0].getNumberValue().doubleValue()));
    }
}
