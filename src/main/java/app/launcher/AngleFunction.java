/*
 * An EvalEx function that takes y and then x, and returns the angle of the point (x, y) in
 * degrees, from -180 to 180.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.parser.Token;

// atan2(y, x), given in degrees
@FunctionParameters({@FunctionParameter(name = "y"), @FunctionParameter(name = "x")})
public class AngleFunction extends AbstractFunction {
	@Override
	public EvaluationValue evaluate(Expression arithmeticContext, Token evalArgs, EvaluationValue... args) {
		// Argument order matters: y=1, x=-1 gives 3π/4, which is 135.0, while swapping them gives
		// -45.0.
		return arithmeticContext.convertDoubleValue(Math.toDegrees(Math.atan2(
				args[0].getNumberValue().doubleValue(),
				args[1].getNumberValue().doubleValue()
		)));
	}
}
