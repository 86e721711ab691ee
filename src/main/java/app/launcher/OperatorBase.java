package app.launcher;

import com.ezylang.evalex.operators.OperatorAnnotationNotFoundException;

import lombok.Generated;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.operators.InfixOperator;
import com.ezylang.evalex.operators.PostfixOperator;

public abstract class OperatorBase implements ExpressionOperator {
  private final boolean operandsLazy;
  private final int precedence;
  private final boolean leftAssociative;

  @Override
  public boolean isPostfix() {
    return this.kind == ExpressionOperator.OperatorKind.POSTFIX_OPERATOR;
  }

  @Override
  @Generated
  public int getPrecedence() {
    return this.precedence;
  }

  @Override
  public boolean isLeftAssociative() {
    return this.leftAssociative;
  }

  @Override
  public boolean isInfix() {
    return this.kind == ExpressionOperator.OperatorKind.INFIX_OPERATOR;
  }

  @Override
  public boolean isPrefix() {
    return this.kind == ExpressionOperator.OperatorKind.PREFIX_OPERATOR;
  }

  @Override
  public int getPrecedence(ExpressionConfiguration readContext) {
    return this.getPrecedence();
  }

  @Override
  public boolean isOperandLazy() {
    return this.operandsLazy;
  }

  ExpressionOperator.OperatorKind kind;

  public OperatorBase() {
    InfixOperator opPrecedence = this.getClass().getAnnotation(InfixOperator.class);
    Operator operator = this.getClass().getAnnotation(Operator.class);
    PostfixOperator postfixOperator = this.getClass().getAnnotation(PostfixOperator.class);

    if (opPrecedence != null) {
      this.kind = ExpressionOperator.OperatorKind.INFIX_OPERATOR;
      this.precedence = opPrecedence.precedence();
      this.leftAssociative = opPrecedence.leftAssociative();
      this.operandsLazy = opPrecedence.operandsLazy();
    } else if (operator != null) {
      this.kind = ExpressionOperator.OperatorKind.PREFIX_OPERATOR;
      this.precedence = operator.precedence();
      this.leftAssociative = operator.leftAssociative();
      this.operandsLazy = false;
    } else if (postfixOperator != null) {
      this.kind = ExpressionOperator.OperatorKind.POSTFIX_OPERATOR;
      this.precedence = postfixOperator.precedence();
      this.leftAssociative = postfixOperator.leftAssociative();
      this.operandsLazy = false;
    } else {
      throw new OperatorAnnotationNotFoundException(this.getClass().getName());
    }
  }
}
