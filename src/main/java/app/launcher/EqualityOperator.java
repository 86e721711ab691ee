package app.launcher;

@OperatorPrecedence(
   precedence = 7
)
public class EqualityOperator extends OperatorBase {

   // not-equal comparison: values of different types are always unequal
   @Override
   public EvalResult evaluate(ArithmeticContext context, EvalArgs args, EvalResult... operands) {
      if(operands[0].getType() != operands[1].getType()) {
         return EvalResult.TRUE;
      }

      // Two null operands are treated as equal, so this returns false.
      if(operands[0].isNullValue() && operands[1].isNullValue()) {
         return EvalResult.FALSE;
      }

      return context.createBoolean(operands[0].compareTo(operands[1]) != 0);
   }
}
