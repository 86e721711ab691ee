/*
 * Infix operator at precedence 7 that yields true when its two operands differ.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.operators.InfixOperator;

@InfixOperator(
   precedence = 7
)
public class EqualityOperator extends OperatorBase {

   // not-equal comparison: values of different types are always unequal
   @Override
   public EvaluationValue evaluate(Expression context, Token args, EvaluationValue... operands) {
      if(operands[0].getDataType() != operands[1].getDataType()) {
         return EvaluationValue.TRUE;
      }

      // Two nulls of the same type count as equal, so the result is false.
      if(operands[0].isNullValue() && operands[1].isNullValue()) {
         return EvaluationValue.FALSE;
      }

      // Same-typed operands differ when compareTo is non-zero; for example, 2 and 3 give true.
      return context.convertValue(operands[0].compareTo(operands[1]) != 0);
   }
}
