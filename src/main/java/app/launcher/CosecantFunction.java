/*
 * Adds a cosecant function to EvalEx expressions: it returns 1 divided by the sine of its one
 * argument.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

/**
 * nonZero makes EvalEx reject a zero argument, so 1/sin(0) is never computed, but sin(pi) as a
 * double is about 1.22e-16, giving roughly 8.2e15.
 */
@FunctionParameter(name = "value", nonZero = true)
public class CosecantFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression ctx, Token args, EvaluationValue... argResults) {
        return ctx.convertDoubleValue(1.0d / Math.sin(argResults[0].getNumberValue().doubleValue()));
    }
}
