package app.launcher;

import java.math.RoundingMode;

// Rounds the first argument down to a whole number.
@FunctionDef(name = "value")
public class RoundDownFunction extends ExpressionFunction {
    @Override
    public EvalResult evaluate(ArithmeticContext context, FunctionToken token, EvalResult... params) {
        // FLOOR rounds toward negative infinity, so -1.5 becomes -2. Only the first parameter is
        // read.
        return context.createResult(params[0].toDecimal().setScale(0, RoundingMode.FLOOR));
    }
}
