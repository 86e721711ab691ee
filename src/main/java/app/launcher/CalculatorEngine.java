package app.launcher;

import android.content.Context;

import com.ezylang.evalex.BaseException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;

import java.math.BigDecimal;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The calculator in search: what is typed is evaluated as an EvalEx expression, with the app's own
 * functions and operators in its configuration. A query that is no valid expression (a word,
 * asin(2), a date that can't be, such as month 13, or a function given no or a null argument,
 * such as dt_date_new() or asin(null), or a minus left alone in a function, such as abs(-)) gives no result.
 */
public final class CalculatorEngine extends QueryProviderBase {
    public final Context context;
    public final ExpressionConfiguration configuration;

    public CalculatorEngine(Context context) {
        this.context = context;
        this.configuration = ExpressionConfiguration.defaultConfiguration().toBuilder()
                .dataAccessorSupplier(CaseInsensitiveRegistry::new)
                .locale(context.getResources().getConfiguration().getLocales().get(0))
                .build()
                .withAdditionalFunctions(
                        Map.entry("ASIN", new AsinFunction()),
                        Map.entry("ATAN", new AtanDegreesFunction()),
                        Map.entry("ATAN2", new AngleFunction()),
                        Map.entry("ATANH", new AtanhFunction()),
                        Map.entry("COSR", new CosFunction()),
                        Map.entry("COTR", new CotFunction()),
                        Map.entry("CSCR", new CosecantFunction()),
                        Map.entry("SECR", new SecantFunction()),
                        Map.entry("SECH", new SechFunction()),
                        Map.entry("FLOOR", new RoundDownFunction()),
                        Map.entry("LOG10", new Log10Function()),
                        Map.entry("SUM", new SumFunction()),
                        Map.entry("DT_DATE_PARSE", new DateTimeParseFunction()),
                        Map.entry("DT_DATE_FORMAT", new DateTimeFormatFunction()))
                .withAdditionalOperators(
                        Map.entry("^", new PowerOperator()),
                        Map.entry("!=", new EqualityOperator()),
                        Map.entry("<>", new EqualityOperator()),
                        Map.entry("&&", new LogicalAndFunction()));
    }

    @Override
    public Flow observeQuery(String query, String filter) {
        String result = calculate(query);
        return FlowKt.flowOf(result == null ? Collections.emptyList() : Collections.singletonList(result));
    }

    @Override
    public boolean isEmptyQuery(String query) {
        return query.trim().length() == 0;
    }

    /**
     * The expression's value as text, or null when the query can't be evaluated or is a plain
     * value that evaluates to itself.
     */
    public String calculate(String query) {
        String text = query.trim();
        if (text.length() == 0) {
            return null;
        }
        try {
            // The phone's zone and language as they are now, not at the first search: the engine lives as long as the launcher.
            ExpressionConfiguration configuration = this.configuration.toBuilder().zoneId(ZoneId.systemDefault())
                    .locale(this.context.getResources().getConfiguration().getLocales().get(0)).build();
            EvaluationValue value = new Expression(text, configuration).evaluate();
            if (value.isNullValue() || value.isExpressionNode()) {
                return null;
            }
            // A number whose whole part, or zeros after the point, run past the configuration's precision
            // (9^9^9, 0.1^999999999) shows in scientific notation: its plain form would be the uncomputed
            // zeros too, 369 million digits for 9^9^9. It is rounded to that precision first: BigDecimal writes a number with
            // digits after the point (a square root's 68) in plain form whatever its size.
            BigDecimal number = value.isNumberValue() ? value.getNumberValue() : null;
            String result = number != null && Math.abs(number.precision() - number.scale()) > this.configuration.getMathContext().getPrecision()
                    ? number.round(this.configuration.getMathContext()).toString() : value.getStringValue();
            return result.equals(text) ? null : result;
        } catch (BaseException | ArithmeticException | IllegalArgumentException | DateTimeException
                | IndexOutOfBoundsException | NullPointerException | NoSuchElementException e) {
            return null;
        }
    }
}
