package app.launcher;

import com.ezylang.evalex.config.OperatorDictionaryIfc;
import com.ezylang.evalex.operators.OperatorIfc;

import java.util.Set;

/**
 * The calculator's operator dictionary, in three tiers: primary holds the prefix operators,
 * secondary the postfix ones and tertiary the infix ones (see {@link ExpressionOperator#isConstant}
 * and {@link ExpressionOperator#isRightAssociative}). Each tier is looked up by the operator's
 * text. It is EvalEx's {@link OperatorDictionaryIfc}, so an expression configuration can use it.
 */
public interface OperatorRegistry extends OperatorDictionaryIfc {

    /** Files the operator under key in the tier its kind picks. */
    void addEntry(String key, ExpressionOperator value);

    Set<String> getPrimaryKeys();

    Set<String> getSecondaryKeys();

    Set<String> getTertiaryKeys();

    /** The prefix operator written key, or null. */
    ExpressionOperator getPrimaryEntry(String key);

    /** The postfix operator written key, or null. */
    ExpressionOperator getSecondaryEntry(String key);

    /** The infix operator written key, or null. */
    ExpressionOperator getTertiaryEntry(String key);

    Set<ExpressionOperator> getPrimaryValues();

    Set<ExpressionOperator> getSecondaryValues();

    Set<ExpressionOperator> getTertiaryValues();

    boolean isPrimary(String key);

    boolean isSecondary(String key);

    boolean isTertiary(String key);

    @Override
    default void addOperator(String operatorString, OperatorIfc operator) {
        addEntry(operatorString, (ExpressionOperator) operator);
    }

    @Override
    default OperatorIfc getPrefixOperator(String operatorString) {
        return getPrimaryEntry(operatorString);
    }

    @Override
    default OperatorIfc getPostfixOperator(String operatorString) {
        return getSecondaryEntry(operatorString);
    }

    @Override
    default OperatorIfc getInfixOperator(String operatorString) {
        return getTertiaryEntry(operatorString);
    }
}
