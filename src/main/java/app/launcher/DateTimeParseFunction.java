package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;

@FunctionParameters({@FunctionParameter(name = "value"), @FunctionParameter(name = "parameters", isVarArg = true)})
public class DateTimeParseFunction extends ExpressionFunction {
  @Override
  public EvalResult evaluate(final ArithmeticContext context, final EvalArgs args, final EvalResult... parameters) throws EvaluationException {
    final String value = parameters[0].getString();
    ZoneId zone = context.getSettings().getZone();

    // A null zone argument keeps the zone from the settings.
    if (parameters.length > 1 && !parameters[1].isNull()) {
      zone = ZoneIdParser.parseZoneId(args, parameters[1].getString());
    }

    List<DateTimeFormatter> formatters;

    // Explicit patterns replace the configured formats completely; with three or fewer arguments
    // the settings formats are used.
    if (parameters.length > 2) {
      formatters = new ArrayList<>();
      for (int i = 2; i < parameters.length; i++) {
        try {
          formatters.add(DateTimeFormatter.ofPattern(parameters[i].getString()));
        } catch (IllegalArgumentException throwable) {
          // The message counts parameters from 1, so the pattern at index 2 is reported as
          // parameter 3.
          throw new EvaluationException(
            args,
            String.format(
              "Illegal date-time format in parameter %d: '%s'",
              i + 1, parameters[i].getString()));
        }
      }
    } else {
      formatters = context.getSettings().getFormats();
    }

    Instant result = new DateTimeParser().parse(value, zone, formatters);

    // A null result from the parser means no formatter matched.
    if (result == null) {
      throw new EvaluationException(args, "Unable to parse date-time string '" + value + "'");
    }

    return EvalResult.of(result);
  }
}
