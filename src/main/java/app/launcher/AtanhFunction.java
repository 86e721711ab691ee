/*
 * Adds an atanh function to EvalEx expressions: it reads the one numeric argument as a double,
 * rejects magnitudes of 1 or more, and returns the result through the expression's double
 * conversion.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

/**
 * Arcus hyperbolic tangent.
 */
@FunctionParameter(name = "value")
public class AtanhFunction extends AbstractFunction {

    @Override
    public EvaluationValue evaluate(Expression ac, Token evalArgs, EvaluationValue... args) throws EvaluationException {
        double value = args[0].getNumberValue().doubleValue();
        if (Math.abs(value) >= 1) {
            throw new EvaluationException(evalArgs, "Absolute value must be less than 1");
        }
        // Uses atanh(x) = 0.5·ln((1+x)/(1−x)); for x = 0.5 that is 0.5·ln(3) ≈ 0.549.
        double result = (0.5) * Math.log( (1.0 + value) / (1.0 - value) );
        return ac.convertDoubleValue(result);
    }
}
