package app.launcher;

import com.ezylang.evalex.EvaluationException;

/**
 * Higher LEVEL constants give higher precedence values; getPrecedence is compared against these
 * levels.
 */
public interface ExpressionOperator {
    int LEVEL_TWO = 2;
    int LEVEL_FOUR = 4;
    int LEVEL_SEVEN = 7;
    int LEVEL_TEN = 10;
    int LEVEL_TWENTY = 20;
    int LEVEL_THIRTY = 30;
    int LEVEL_FORTY = 40;
    int LEVEL_SIXTY = 60;
    int LEVEL_EIGHTY = 80;

    boolean isRightAssociative();

    int getPrecedence();

    /**
     * Receives already evaluated operand results unless isLazy says otherwise.
     */
    EvalResult evaluate(
            ArithmeticContext arithmeticContext,
            EvalArgs evalArgs,
            EvalResult... evalResults)
            throws EvaluationException;

    boolean isVariadic();

    boolean isConstant();

    int getArgumentCount(ReadContext readContext);

    boolean isBinary();

    boolean isLazy();

    enum Fixity {
        PREFIX_OPERATOR, POSTFIX_OPERATOR, INFIX_OPERATOR
    }
}
