package app.launcher;

public abstract class PoolConstants {
  public static final SurveyController POOL = ExpansionAnimatorFactory.wrap(new IndexedSupplier(16));

  public static final SurveyController getPool() {
    return POOL;
  }
}
