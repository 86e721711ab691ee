package app.launcher;

public enum SubscriptionType {
  NONE(false),
  SUB_YEARLY(true),
  SUB_MONTHLY(true),
  SUB_DEFAULT(true),
  EXTERNAL(false);

  public final boolean recurring;

  private SubscriptionType(boolean recurring) {
    this.recurring = recurring;
  }
}
