package app.launcher;

import com.ezylang.evalex.operators.OperatorAnnotationNotFoundException;

import lombok.Generated;

public abstract class OperatorBase implements ExpressionOperator {
  private final boolean operandsLazy;
  private final int precedence;
  private final boolean leftAssociative;

  @Override
  public boolean isRightAssociative() {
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
  public boolean isVariadic() {
    return this.kind == ExpressionOperator.OperatorKind.INFIX_OPERATOR;
  }

  @Override
  public boolean isConstant() {
    return this.kind == ExpressionOperator.OperatorKind.PREFIX_OPERATOR;
  }

  @Override
  public int getArgumentCount(ReadContext readContext) {
    return this.getPrecedence();
  }

  @Override
  public boolean isLazy() {
    return this.operandsLazy;
  }

  ExpressionOperator.OperatorKind kind;

  public OperatorBase() {
    OperatorPrecedence opPrecedence = this.getClass().getAnnotation(OperatorPrecedence.class);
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
