package app.launcher;

@ParamSpec(name = "value", nonZero = true)
public class CosecantFunction extends ExpressionFunction {
    @Override
    public EvalResult evaluate(ArithmeticContext ctx, EvalArgs args, EvalResult... argResults) {
        // Computes 1/sin(x), with x in radians; sin(pi/2) is 1, so the result is 1. When sin(x) is
        // 0, the division gives an infinite value.
        return ctx.fromDouble(1.0d / Math.sin(argResults[0].asNumber().doubleValue()));
    }
}
