/*
 * Checks the calculator's search results by taking the first list that
 * CalculatorEngine.observeQuery emits for a typed query. The results helper runs a blocking
 * coroutine per query, so every assertion compares one finished list. Valid input gives a single
 * formatted string, and invalid input gives an empty list rather than a thrown error. Tests cover
 * operator precedence, degree-based trigonometry, the app's own functions, very large roots and
 * date functions with time zones.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorEngineTest {
    /**
     * The engine is built on the Robolectric application, so each test gets a fresh engine with
     * resources available.
     */
    private final CalculatorEngine calculator = new CalculatorEngine(RuntimeEnvironment.getApplication());

    private List<?> results(String query) throws InterruptedException {
        // FlowKt.first suspends until the flow's first emission and runBlocking waits for it, so
        // the result is the engine's first answer for the query with an empty second argument.
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(calculator.observeQuery(query, ""), continuation));
    }

    @Test
    public void anExpressionTypedInSearchShowsItsResult() throws Exception {
        // the app's PowerOperator is right-associative: 2^(3^2)
        assertEquals(Collections.singletonList("512"), results("2^3^2"));
        // The expected 90 rather than about 1.5708 shows that angles come back in degrees.
        assertEquals(Collections.singletonList("90"), results("asin(1)"));
    }

    @Test
    public void anInvalidExpressionShowsNoResult() throws Exception {
        // A value outside asin's domain of -1 to 1 is a failed evaluation, and it shows as an
        // empty list.
        assertEquals(Collections.emptyList(), results("asin(2)"));
        // A plain word that is not an expression also yields an empty list.
        assertEquals(Collections.emptyList(), results("chrome"));
        // a date that can't be (month 13): EvalEx's DT_DATE_NEW throws java.time's DateTimeException
        assertEquals(Collections.emptyList(), results("dt_date_new(2024,13,1)"));
        // a function given no or a null argument: EvalEx's DT_DATE_NEW reads index -1 of no arguments; a null reaches
        // the functions' getNumberValue
        assertEquals(Collections.emptyList(), results("dt_date_new()"));
        assertEquals(Collections.emptyList(), results("asin(null)"));
    }

    @Test
    public void theAppsFunctionsAndOperatorsComputeAsNamed() throws Exception {
        assertEquals(Collections.singletonList("90"), results("atan2(1, 0)")); // y before x
        // floor moves toward negative infinity, so -1.5 becomes -2, not -1.
        assertEquals(Collections.singletonList("-2"), results("floor(-1.5)"));
        assertEquals(Collections.singletonList("0.25"), results("2^-2"));
        // A fractional power: 4^2.5 is sqrt(4)^5, which is 2^5, giving 32.
        assertEquals(Collections.singletonList("32"), results("4^2.5"));
        assertEquals(Collections.singletonList("6"), results("sum(1, 2, 3)"));
        assertEquals(Collections.singletonList("-3"), results("log10(0.001)"));
        assertEquals(Collections.singletonList("1"), results("secr(0)"));
        assertEquals(Collections.singletonList("1"), results("sech(0)"));
        assertEquals(Collections.singletonList("true"), results("1 <> 2"));
        // Without short-circuiting, 1/0 would fail and the list would be empty, as it is for the
        // invalid expressions above.
        assertEquals(Collections.singletonList("false"), results("false && 1/0 > 0")); // right side skipped
    }

    /**
     * sqrt(2e200) is sqrt(2) times 10^100, so the expected text is the digits of sqrt(2) followed
     * by E+100.
     */
    @Test
    public void aRootWhoseWholePartRunsPastTheDigitsShowsInScientificNotation() throws Exception {
        // EvalEx's SQRT keeps every digit of the whole part, 101 here, and 68 after the point
        assertEquals(Collections.singletonList("1.4142135623730950488016887242096980785696718753769480731766797379907E+100"),
                results("sqrt(2e200)"));
    }

    @Test
    public void datesAreParsedAndFormattedInTheGivenZone() throws Exception {
        // In January, Berlin is one hour ahead of UTC, so 10:00 local time parses to 09:00Z.
        assertEquals(Collections.singletonList("2024-01-15T09:00:00Z"),
                results("dt_date_parse(\"15.01.2024 10:00\", \"Europe/Berlin\", \"dd.MM.yyyy HH:mm\")"));
        // Tokyo is nine hours ahead of UTC, so 23:30Z on the 15th formats as 08:30 on the 16th.
        assertEquals(Collections.singletonList("2024-01-16 08:30"),
                results("dt_date_format(dt_date_parse(\"2024-01-15T23:30:00Z\"), \"yyyy-MM-dd HH:mm\", \"Asia/Tokyo\")"));
        assertEquals(Collections.singletonList("Monday January"), results("dt_date_format(dt_date_new(2024, 1, 15), \"EEEE MMMM\")"));
    }
}
