package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

/**
 * Arcsine taking one numeric argument; the result is returned in degrees, so asin(1) gives 90.
 */
@FunctionName(
   name = "value"
)
public class AsinFunction extends ExpressionFunction {

   @Override
   public EvalResult evaluate(ArithmeticContext context, EvalArgs args, EvalResult... values) throws EvaluationException {
      BigDecimal value = values[0].getNumberValue();
      // Inputs outside [-1, 1] are rejected with an evaluation error instead of producing NaN.
      if(value.compareTo(BigDecimal.ONE) > 0) {
         StringBuilder message = new StringBuilder("Illegal asin(x) for x > 1: x = ");
         message.append(value);
         throw new EvaluationException(args, message.toString());
      } else if(value.compareTo(ExpressionFunction.MINUS_ONE) < 0) {
         StringBuilder message = new StringBuilder("Illegal asin(x) for x < -1: x = ");
         message.append(value);
         throw new EvaluationException(args, message.toString());
      } else {
         return context.createValue(Math.toDegrees(Math.asin(value.doubleValue())));
      }
   }
}
