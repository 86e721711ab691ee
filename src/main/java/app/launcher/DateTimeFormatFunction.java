/*
 * EvalEx function that turns a date-time value into text. Validation rejects more than three
 * arguments and a first argument that is not a date-time. Evaluation takes the pattern and zone
 * from the optional arguments, or from the expression's configuration when they are absent.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.parser.Token;

@FunctionParameters({@FunctionParameter(name = "value"), @FunctionParameter(isVarArg = true, name = "parameters")})
public class DateTimeFormatFunction extends AbstractFunction
{
    @Override
    public void validatePreEvaluation(final Token token, final EvaluationValue... array) throws EvaluationException {
        super.validatePreEvaluation(token, array);
        // The allowed forms are value, value plus pattern, and value plus pattern plus zone, so
        // four arguments fail here.
        if (array.length > 3) {
            throw new EvaluationException(token, "Too many parameters");
        }
        if (!array[0].isDateTimeValue()) {
            throw new EvaluationException(token, "Unable to format a '" + array[0].getDataType().name() + "' type as a date-time");
        }
    }

    @Override
    public EvaluationValue evaluate(final Expression context, final Token functionToken, final EvaluationValue... array) throws EvaluationException {
        // The first configured formatter is used when no pattern is given. It is looked up even
        // when a pattern is supplied.
        final DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) context.getConfiguration().getDateTimeFormatters().get(0);
        // A pattern given as text uses the configured locale, so month and day names follow that
        // locale.
        final DateTimeFormatter formatter = (array.length > 1) ? DateTimeFormatter.ofPattern(array[1].getStringValue()).withLocale(context.getConfiguration().getLocale()) : dateTimeFormatter;
        final ZoneId defaultZoneId = context.getConfiguration().getZoneId();
        // A zone is parsed only when all three arguments are given. The instant is placed in that
        // zone before formatting, so the same value can print different clock times in different
        // zones.
        final ZoneId zoneId = (array.length == 3) ? ZoneIdParser.parseZoneId(functionToken, array[2].getStringValue()) : defaultZoneId;
        return context.convertValue(array[0].getDateTimeValue().atZone(zoneId).format(formatter));
    }
}
