package app.launcher;

@FunctionInfo(name = "value")
public class AtanDegreesFunction extends ExpressionFunction {
    @Override
    public EvalResult evaluate(ArithmeticContext context, EvalArgs functionToken, EvalResult... parameterValues) {
        // Works in double precision; results fall between -90 and 90 degrees.
        return context.fromDouble(Math.toDegrees(Math.atan(parameterValues[0].decimalValue().doubleValue())));
    }
}
