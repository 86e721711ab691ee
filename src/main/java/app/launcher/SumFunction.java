/*
 * Adds up any number of arguments for an EvalEx expression, flattening nested arrays to any depth,
 * and converts the total back into an expression value.
 */
package app.launcher;

import java.math.BigDecimal;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value", isVarArg = true)
public class SumFunction extends AbstractFunction {
  @Override
  public EvaluationValue evaluate(Expression ctx, Token parent, EvaluationValue... sequence) {
    // With no arguments the result is zero.
    BigDecimal result = BigDecimal.ZERO;

    for (EvaluationValue current : sequence) {
      // Each addition is rounded with the expression's configured MathContext, so rounding can
      // build up across many terms.
      result = result.add(sumExpression(current, ctx), ctx.getConfiguration().getMathContext());
    }

    return ctx.convertValue(result);
  }

  /**
   * Recursive: SUM(1, [2, [3, 4]]) adds 1, then 2 + (3 + 4) = 9 from the array, giving 10. An
   * empty array contributes zero.
   */
  private BigDecimal sumExpression(EvaluationValue expression, Expression ctx) {
    BigDecimal result = BigDecimal.ZERO;
    if (expression.isArrayValue()) {
      for (EvaluationValue current : expression.getArrayValue()) {
        result = result.add(sumExpression(current, ctx), ctx.getConfiguration().getMathContext());
      }
    } else {
      // Values that are not arrays are read with getNumberValue.
      result = result.add(expression.getNumberValue(), ctx.getConfiguration().getMathContext());
    }
    return result;
  }
}
