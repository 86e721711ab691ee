package app.launcher;

@FunctionSpec(name = "value", nonZero = true)
public class CotFunction extends ExpressionFunction {
    public CotFunction() {
        super();
    }

    @Override
    public EvalResult evaluate(ArithmeticContext arithmeticContext, EvalArgs evalArgs, EvalResult... evalResults) {
        // Computes cotangent as 1/tan of the first argument in radians; a zero argument gives an
        // infinite result from the division.
        return arithmeticContext.fromDouble(1.0D / Math.tan(evalResults[0].getValue().doubleValue()));
    }
}
