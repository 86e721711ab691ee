package app.launcher;

@FunctionName(name = "value")
public class CosFunction extends ExpressionFunction {
    @Override
    public EvalResult evaluate(ArithmeticContext context, EvalArgs args, EvalResult... parameters) {
        // Takes the first argument in radians and returns its cosine; at least one argument is
        // required.
        return context.fromDouble(Math.cos(parameters[0].getValue().doubleValue()));
    }
}
