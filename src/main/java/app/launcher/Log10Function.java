package app.launcher;

/**
 * The annotation asks for a positive argument before log10 runs.
 */
@Argument(name = "value", nonNegative = true, nonZero = true)
public class Log10Function extends BaseFunction {
    @Override
    public BooleanValue evaluate(EvaluatorContext evaluatorContext, FunctionToken functionToken, BooleanValue... numberValues) {
        // Only the first argument is used; 100 gives 2.0.
        return evaluatorContext.wrap(Math.log10(numberValues[0].toNumber().doubleValue()));
    }
}
