/*
 * Adds a lazy logical AND operator with precedence 4 to the expression evaluator.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.operators.InfixOperator;

@InfixOperator(operandsLazy=true, precedence=4)
public class LogicalAndFunction extends OperatorBase {
  @Override
  public EvaluationValue evaluate(
      final Expression context,
      final Token evalArgs,
      final EvaluationValue... args)
      throws EvaluationException {
    // Because operands are lazy, args hold unevaluated nodes that are evaluated here only when
    // needed; for false AND x, the subtree for x is never evaluated and the result is false.
    final boolean bool1 = context.evaluateSubtree(args[0].getExpressionNode()).getBooleanValue();
    // The second operand is only evaluated when the first one is true.
    return context.convertValue(bool1 && context.evaluateSubtree(args[1].getExpressionNode()).getBooleanValue());
  }
}
