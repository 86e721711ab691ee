/*
 * Describes a failed overwrite, quoting the value already present in its label.
 */
package app.launcher;

public final class ValueOverwriteFailure implements Labeled {
  public final Object value;

  public ValueOverwriteFailure(Object value) {
    this.value = value;
  }

  @Override // app.launcher.Labeled
  public String getLabel() {
    return "attempted to overwrite the existing value '" + this.value + "'";
  }

  /**
   * Installs a fallback logger if none is set, then always throws IllegalStateException.
   */
  public Object requireContext() {
    if (ErrorReporter.logger == null) {
      ErrorReporter.logger = new FallbackLogger();
    }
    synchronized (ErrorReporter.lock) {
    }
    throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
  }
}
