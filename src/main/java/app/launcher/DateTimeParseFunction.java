/*
 * An EvalEx function that turns a string into a date-time value. The first parameter is the text,
 * an optional second one names a time zone, and any further ones are format patterns. With no
 * patterns the configured formatters are used, and with no zone the configured zone. Parsing goes
 * through DateTimeConverter, and a null result becomes an EvaluationException.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.data.conversion.DateTimeConverter;

@FunctionParameters({@FunctionParameter(name = "value"), @FunctionParameter(name = "parameters", isVarArg = true)})
public class DateTimeParseFunction extends AbstractFunction {
  @Override
  public EvaluationValue evaluate(final Expression context, final Token args, final EvaluationValue... parameters) throws EvaluationException {
    final String value = parameters[0].getStringValue();
    ZoneId zone = context.getConfiguration().getZoneId();

    // A null second argument keeps the configured zone, so callers can pass patterns without
    // choosing a zone.
    if (parameters.length > 1 && !parameters[1].isNullValue()) {
      zone = ZoneIdParser.parseZoneId(args, parameters[1].getStringValue());
    }

    List<DateTimeFormatter> formatters;

    // Patterns start at index 2, so the zone slot must be filled, even with null, before any
    // pattern is given.
    if (parameters.length > 2) {
      formatters = new ArrayList<>();
      for (int i = 2; i < parameters.length; i++) {
        try {
          formatters.add(DateTimeFormatter.ofPattern(parameters[i].getStringValue()));
        } catch (IllegalArgumentException throwable) {
          // The reported number is 1-based: a bad pattern at index 2 is reported as parameter 3.
          throw new EvaluationException(
            args,
            String.format(
              "Illegal date-time format in parameter %d: '%s'",
              i + 1, parameters[i].getStringValue()));
        }
      }
    } else {
      // The configured list is used as is, not copied, when no patterns are passed.
      formatters = context.getConfiguration().getDateTimeFormatters();
    }

    Instant result = new DateTimeConverter().parseDateTime(value, zone, formatters);

    // DateTimeConverter signals failure with null rather than an exception, so the check turns it
    // into an evaluation error.
    if (result == null) {
      throw new EvaluationException(args, "Unable to parse date-time string '" + value + "'");
    }

    return EvaluationValue.dateTimeValue(result);
  }
}
