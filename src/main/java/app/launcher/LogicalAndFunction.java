package app.launcher;

import com.ezylang.evalex.EvaluationException;

/**
 * Lazy operands are needed so that the right side can be skipped.
 */
@OperatorInfo(operandsLazy=true, precedence=4)
public class LogicalAndFunction extends BaseOperator {
  @Override
  public BooleanValue evaluate(
      final EvaluatorContext context,
      final EvalArgs evalArgs,
      final BooleanValue... args)
      throws EvaluationException {
    // Only the left operand is evaluated eagerly. This gives short-circuit AND.
    final boolean bool1 = context.evaluateSubtree(args[0].getExpressionNode()).getBooleanValue();
    // The second operand is only evaluated when the first one is true.
    return context.convertValue(bool1 && context.evaluateSubtree(args[1].getExpressionNode()).getBooleanValue());
  }
}
