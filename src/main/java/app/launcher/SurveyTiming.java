/*
 * Immutable value holding a start uptime in milliseconds, with equality and hashing based only on
 * that timestamp.
 */
package app.launcher;

public final class SurveyTiming extends AnimationHelper {
  public final long startUptimeMillis;

  public SurveyTiming(long startUptimeMillis) {
    this.startUptimeMillis = startUptimeMillis;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SurveyTiming)) {
      return false;
    }
    SurveyTiming otherState = (SurveyTiming) other;
    return startUptimeMillis == otherState.startUptimeMillis;
  }

  @Override
  public final int hashCode() {
    long timestamp = startUptimeMillis;
    // Folds the 64-bit value into 32 bits by XORing its halves; for 2^32 + 5 this gives 1 ^ 5 = 4.
    return (int) (timestamp ^ (timestamp >>> 32));
  }

  @Override
  public final String toString() {
    return "Monitoring(startUptimeMillis=" + startUptimeMillis + ")";
  }
}
