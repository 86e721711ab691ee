package app.launcher;

import com.ezylang.evalex.EvaluationException;

/**
 * Arcus hyperbolic tangent.
 */
@FunctionParam(name = "value")
public class AtanhFunction extends ExpressionFunction {

    @Override
    public EvalResult evaluate(ArithmeticContext ac, EvalArgs evalArgs, EvalResult... args) throws EvaluationException {
        double value = args[0].getNumberValue().doubleValue();
        // Atanh is defined only on the open interval (-1, 1); the ends would give infinity.
        if (Math.abs(value) >= 1) {
            throw new EvaluationException(evalArgs, "Absolute value must be less than 1");
        }
        // atanh(x) = ½·ln((1+x)/(1−x)); for 0.5 that is ½·ln 3 ≈ 0.5493.
        double result = (0.5) * Math.log( (1.0 + value) / (1.0 - value) );
        return ac.toValue(result);
    }
}
