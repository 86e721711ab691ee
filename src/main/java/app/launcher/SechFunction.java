package app.launcher;

@ParameterSpec(name = "value", nonZero = true)
public class SechFunction extends ExpressionFunction {
    @Override
    public EvalResult evaluate(ArithmeticContext arithmeticContext, EvalArgs evalArgs, EvalResult... evalResultArr) {
        // sech x = 1/cosh x. cosh is never below 1, so results lie in [0, 1]; x = 0 gives 1.
        return arithmeticContext.fromDouble(1.0d / Math.cosh(evalResultArr[0].asNumber().doubleValue()));
    }
}
