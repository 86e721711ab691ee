package app.launcher;

@FunctionParam(
        name = "value",
        nonZero = true
)
public class SecantFunction extends ExpressionFunction {
    @Override
    public EvalResult evaluate(
            ArithmeticContext context,
            EvalArgs args,
            EvalResult... values
    ) {
        // The argument is taken in radians, as Math.cos expects. For example, value 0 gives 1.0.
        return context.ofDouble(1.0 / Math.cos(values[0].getNumber().doubleValue()));
    }
}
