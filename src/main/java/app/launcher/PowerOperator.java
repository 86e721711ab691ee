/*
 * Implements the EvalEx power operator for BigDecimal operands. The exponent's magnitude is split
 * into whole and fractional parts. The whole part is raised with BigDecimal.pow under the
 * configured MathContext, and the fractional part with double Math.pow. The two results are
 * multiplied, and the reciprocal is taken when the exponent is negative.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.operators.InfixOperator;

/**
 * Because it is right-associative, 2^3^2 evaluates as 2^(3^2) = 512. The precedence of 40 given
 * here is replaced at runtime by the value from getPrecedence.
 */
@InfixOperator(leftAssociative = false, precedence = 40)
public class PowerOperator extends OperatorBase {

    @Override
    public int getPrecedence(ExpressionConfiguration readContext) {
        return readContext.getPowerOfPrecedence();
    }

    @Override
    public EvaluationValue evaluate(Expression context, Token token, EvaluationValue... parameterValues) throws EvaluationException {
        EvaluationValue a = parameterValues[0];
        EvaluationValue b = parameterValues[1];
        BigDecimal result;

        // Any non-numeric operand, such as a string or a boolean, raises an unsupported-data-type
        // error tied to the operator token.
        if (!a.isNumberValue() || !b.isNumberValue()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(token);
        } else {
            MathContext mc = context.getConfiguration().getMathContext();
            BigDecimal aD = a.getNumberValue();
            BigDecimal bD = b.getNumberValue();
            int bDsignum = bD.signum();
            double aDdouble = aD.doubleValue();
            // Multiplying by the signum gives |b|; a zero exponent stays zero, which makes the
            // whole-part power 1.
            BigDecimal bDscaledByMode = bD.multiply(new BigDecimal(bDsignum));
            BigDecimal bDfraction = bDscaledByMode.remainder(BigDecimal.ONE);
            // intValueExact throws ArithmeticException when the whole part of |b| exceeds the int
            // range.
            BigDecimal bDwholeNumberResult = aD.pow(bDscaledByMode.subtract(bDfraction).intValueExact(), mc);
            // For a negative base with a fractional exponent, Math.pow returns NaN, and
            // BigDecimal.valueOf rejects NaN with a NumberFormatException.
            BigDecimal bDfractionResult = BigDecimal.valueOf(Math.pow(aDdouble, bDfraction.doubleValue()));
            result = bDwholeNumberResult.multiply(bDfractionResult, mc);
            if (bDsignum == -1) {
                // Worked example for 2^-2.5: |b| = 2.5, the whole part gives 2^2 = 4, the fraction
                // gives 2^0.5 ≈ 1.41421, and the product ≈ 5.65685 has a reciprocal ≈ 0.176777. A
                // zero base with a negative exponent divides by zero here.
                result = BigDecimal.ONE.divide(result, mc.getPrecision(), RoundingMode.HALF_UP);
            }

            return context.convertValue(result);
        }
    }
}
