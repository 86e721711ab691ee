package app.launcher;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.operators.OperatorIfc;

/**
 * Higher LEVEL constants give higher precedence values; getPrecedence is compared against these
 * levels.
 */
public interface ExpressionOperator extends OperatorIfc {
    int LEVEL_TWO = 2;
    int LEVEL_FOUR = 4;
    int LEVEL_SEVEN = 7;
    int LEVEL_TEN = 10;
    int LEVEL_TWENTY = 20;
    int LEVEL_THIRTY = 30;
    int LEVEL_FORTY = 40;
    int LEVEL_SIXTY = 60;
    int LEVEL_EIGHTY = 80;

    boolean isPostfix();

    int getPrecedence();

    /**
     * Receives already evaluated operand results unless isLazy says otherwise.
     */
    EvaluationValue evaluate(
            Expression arithmeticContext,
            Token evalArgs,
            EvaluationValue... evalResults)
            throws EvaluationException;

    boolean isInfix();

    boolean isPrefix();

    int getPrecedence(ExpressionConfiguration readContext);

    boolean isLeftAssociative();

    boolean isOperandLazy();

    /**
     * Whether an {@link OperatorRegistry} files this operator in its first tier: the prefix
     * operators (unary minus, for example), which take their one operand after them.
     */
    default boolean isConstant() {
        return isPrefix();
    }

    /**
     * Whether an {@link OperatorRegistry} files this operator in its second tier: the postfix
     * operators, which take their one operand before them.
     */
    default boolean isRightAssociative() {
        return isPostfix();
    }

    enum OperatorKind {
        PREFIX_OPERATOR, POSTFIX_OPERATOR, INFIX_OPERATOR
    }
}
