package app.launcher;

import java.math.BigDecimal;

@FunctionParameter(name = "value", isVarArg = true)
public class SumFunction extends BaseFunction {
  @Override
  public EvalResult evaluate(ArithmeticContext ctx, FunctionToken parent, EvalResult... sequence) {
    BigDecimal result = BigDecimal.ZERO;

    for (EvalResult current : sequence) {
      result = result.add(sumExpression(current, ctx), ctx.getConfiguration().getMathContext());
    }

    return ctx.createValue(result);
  }

  /**
   * Nested arrays are summed recursively, and an empty array adds zero. Every addition is rounded
   * with the configured MathContext.
   */
  private BigDecimal sumExpression(EvalResult expression, ArithmeticContext ctx) {
    BigDecimal result = BigDecimal.ZERO;
    if (expression.isArrayValue()) {
      for (EvalResult current : expression.getArrayValue()) {
        result = result.add(sumExpression(current, ctx), ctx.getConfiguration().getMathContext());
      }
    } else {
      result = result.add(expression.getNumberValue(), ctx.getConfiguration().getMathContext());
    }
    return result;
  }
}
