/*
 * EvalEx custom function declared with one parameter named value.
 */
package app.launcher;

import java.math.RoundingMode;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

// Rounds the first argument down to a whole number.
@FunctionParameter(name = "value")
public class RoundDownFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression context, Token token, EvaluationValue... params) {
        // FLOOR rounds toward negative infinity, so 2.7 gives 2 and -2.5 gives -3; scale 0 keeps
        // no fraction digits.
        return context.convertValue(params[0].getNumberValue().setScale(0, RoundingMode.FLOOR));
    }
}
