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
    private final CalculatorEngine calculator = new CalculatorEngine(RuntimeEnvironment.getApplication());

    private List<?> results(String query) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(calculator.observeQuery(query, ""), continuation));
    }

    @Test
    public void anExpressionTypedInSearchShowsItsResult() throws Exception {
        // the app's PowerOperator is right-associative: 2^(3^2)
        assertEquals(Collections.singletonList("512"), results("2^3^2"));
        assertEquals(Collections.singletonList("90"), results("asin(1)"));
    }

    @Test
    public void anInvalidExpressionShowsNoResult() throws Exception {
        assertEquals(Collections.emptyList(), results("asin(2)"));
        assertEquals(Collections.emptyList(), results("chrome"));
        // a date that can't be (month 13): EvalEx's DT_DATE_NEW throws java.time's DateTimeException
        assertEquals(Collections.emptyList(), results("dt_date_new(2024,13,1)"));
    }

    @Test
    public void aFunctionGivenNoOrANullArgumentShowsNoResult() throws Exception {
        // EvalEx's DT_DATE_NEW reads index -1 of no arguments; a null reaches the functions' getNumberValue
        assertEquals(Collections.emptyList(), results("dt_date_new()"));
        assertEquals(Collections.emptyList(), results("asin(null)"));
    }
}
