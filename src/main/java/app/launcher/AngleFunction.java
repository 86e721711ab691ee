package app.launcher;

// atan2(y, x), given in degrees
@FunctionArgs({@FunctionArg(name = "y"), @FunctionArg(name = "x")})
public class AngleFunction extends ExpressionFunction {
	@Override
	public EvalResult evaluate(ExpressionContext arithmeticContext, ExpressionToken evalArgs, EvalResult... args) {
		// Arguments are in atan2 order, y before x; for example y=1, x=0 gives 90.
		return arithmeticContext.toResult(Math.toDegrees(Math.atan2(
				args[0].getNumber().doubleValue(),
				args[1].getNumber().doubleValue()
		)));
	}
}
