/*
 * Turns any boxed Java number into an EvalEx number value, using BigDecimal as the common form.
 * canConvert accepts exactly the eight types that convert handles, so a caller that checks it
 * first never reaches the unsupported-type error.
 */
package app.launcher;

import java.math.BigDecimal;
import java.math.BigInteger;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.config.ExpressionConfiguration;

public class NumberConverter implements PrefsAccessor {
    @Override
    public EvaluationValue convert(Object obj, ExpressionConfiguration readContext) {
        BigDecimal bigDecimal;
        if (obj instanceof BigDecimal) {
            bigDecimal = (BigDecimal) obj;
        } else if (obj instanceof BigInteger) {
            // BigInteger is rounded to the configured MathContext, whereas BigDecimal input above
            // is used as given.
            bigDecimal = new BigDecimal((BigInteger) obj, readContext.getMathContext());
        } else if (obj instanceof Double) {
            // Goes through Double.toString so 0.1 becomes 0.1 rather than the long binary
            // expansion that new BigDecimal(0.1) gives, then rounds to the MathContext.
            bigDecimal = new BigDecimal(Double.toString(((Double) obj).doubleValue()), readContext.getMathContext());
        } else if (obj instanceof Float) {
            // Float widens to double here, so 0.1f yields 0.10000000149011612, and no MathContext
            // rounding is applied.
            bigDecimal = BigDecimal.valueOf(((Float) obj).floatValue());
        } else if (obj instanceof Integer) {
            bigDecimal = BigDecimal.valueOf(((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            bigDecimal = BigDecimal.valueOf(((Long) obj).longValue());
        } else if (obj instanceof Short) {
            bigDecimal = BigDecimal.valueOf(((Short) obj).shortValue());
        } else if (obj instanceof Byte) {
            bigDecimal = BigDecimal.valueOf(((Byte) obj).byteValue());
        } else {
            // Any other type, null included, ends in the shared unsupported-type error.
            throw TypeErrors.unsupportedType(this, obj);
        }
        return EvaluationValue.numberValue(bigDecimal);
    }

    @Override
    public boolean canConvert(Object obj) {
        return (obj instanceof BigDecimal) || (obj instanceof BigInteger) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Long) || (obj instanceof Short) || (obj instanceof Byte);
    }

    @Override
    public final IllegalArgumentException illegalArgument(Object obj) {
        return TypeErrors.unsupportedType(this, obj);
    }
}
