package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Right-associative, so 2^3^2 is read as 2^(3^2) = 512.
 */
@OperatorInfo(leftAssociative = false, precedence = 40)
public class PowerOperator extends OperatorBase {

    @Override
    public int getArgumentCount(ReadContext readContext) {
        return readContext.getArgumentCount();
    }

    @Override
    public EvalResult evaluate(ArithmeticContext context, EvalArgs token, EvalResult... parameterValues) throws EvaluationException {
        EvalResult a = parameterValues[0];
        EvalResult b = parameterValues[1];
        BigDecimal result;

        if (!a.isNumber() || !b.isNumber()) {
            throw EvaluationException.forToken(token);
        } else {
            MathContext mc = context.getConfiguration().getMathContext();
            BigDecimal aD = a.decimalValue();
            BigDecimal bD = b.decimalValue();
            int bDsignum = bD.signum();
            double aDdouble = aD.doubleValue();
            // Multiplying by the sign gives |b|, e.g. -2.5 becomes 2.5.
            BigDecimal bDscaledByMode = bD.multiply(new BigDecimal(bDsignum));
            BigDecimal bDfraction = bDscaledByMode.remainder(BigDecimal.ONE);
            // The whole part uses exact BigDecimal pow. intValueExact throws when |b| is beyond
            // int range.
            BigDecimal bDwholeNumberResult = aD.pow(bDscaledByMode.subtract(bDfraction).intValueExact(), mc);
            // The fractional part goes through double Math.pow, e.g. 4^2.5 = 16 * 2 = 32.
            BigDecimal bDfractionResult = BigDecimal.valueOf(Math.pow(aDdouble, bDfraction.doubleValue()));
            result = bDwholeNumberResult.multiply(bDfractionResult, mc);
            if (bDsignum == -1) {
                // A negative exponent inverts the result, e.g. 2^-2 = 1/4 = 0.25.
                result = BigDecimal.ONE.divide(result, mc.getPrecision(), RoundingMode.HALF_UP);
            }

            return context.fromDecimal(result);
        }
    }
}
