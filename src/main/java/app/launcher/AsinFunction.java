/*
 * Implements an EvalEx function of one numeric argument that returns its arc sine in degrees.
 * Inputs above 1 or below -1 are rejected with an evaluation error that quotes the value.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(
   name = "value"
)
public class AsinFunction extends AbstractFunction {

   @Override
   public EvaluationValue evaluate(Expression context, Token args, EvaluationValue... values) throws EvaluationException {
      BigDecimal value = values[0].getNumberValue();
      // Both bounds are inclusive, so exactly 1 and -1 pass; 1.0001 takes this branch.
      if(value.compareTo(BigDecimal.ONE) > 0) {
         StringBuilder message = new StringBuilder("Illegal asin(x) for x > 1: x = ");
         message.append(value);
         throw new EvaluationException(args, message.toString());
      } else if(value.compareTo(AbstractFunction.MINUS_ONE) < 0) {
         StringBuilder message = new StringBuilder("Illegal asin(x) for x < -1: x = ");
         message.append(value);
         throw new EvaluationException(args, message.toString());
      } else {
         // Math.asin yields radians, so the result is converted to degrees; for example, 0.5 gives
         // about 30 and 1 gives 90.
         return context.convertDoubleValue(Math.toDegrees(Math.asin(value.doubleValue())));
      }
   }
}
