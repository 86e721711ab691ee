/*
 * Adds a one-argument EvalEx function that returns the secant, 1/cos(x), of its argument taken in
 * radians.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(
        name = "value",
        nonZero = false
)
public class SecantFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(
            Expression context,
            Token args,
            EvaluationValue... values
    ) {
        // x = 0 gives 1.0; near π/2 the cosine is tiny, so the result becomes very large.
        return context.convertDoubleValue(1.0 / Math.cos(values[0].getNumberValue().doubleValue()));
    }
}
