/*
 * Immutable record of a titled interval with byte counts and elapsed time, plus optional size,
 * bounds and active flag. The constructor rejects null titles and checks that start, end, bytesIn
 * and elapsed values are non-negative. withBounds and withBytesOut return copies that go through
 * the same constructor checks.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotRecord {
  public final String title;
  public final String subtitle;

  public final long startMs;
  public final long endMs;
  public final long bytesIn;
  public final long bytesOut;
  public final long elapsedMs;

  /**
   * These three boxed fields, and active, are never null-checked and may hold null.
   */
  public final Long rawSize;
  public final Long lowerBound;
  public final Long upperBound;

  public final Boolean active;

  public SnapshotRecord(
      String title,
      String subtitle,
      long startMs,
      long endMs,
      long bytesIn,
      long bytesOut,
      long elapsedMs,
      Long rawSize,
      Long lowerBound,
      Long upperBound,
      Boolean active
  ) {
    // Title and subtitle are null-checked before any field is assigned.
    Intrinsics.checkNotNull(title);
    Intrinsics.checkNotNull(subtitle);
    // Only these four values are passed to checkArgument, so bytesOut, rawSize and the bounds are
    // stored as given.
    ObjectUtils.checkArgument(startMs >= 0L);
    ObjectUtils.checkArgument(endMs >= 0L);
    ObjectUtils.checkArgument(bytesIn >= 0L);
    ObjectUtils.checkArgument(elapsedMs >= 0L);
    this.title = title;
    this.subtitle = subtitle;
    this.startMs = startMs;
    this.endMs = endMs;
    this.bytesIn = bytesIn;
    this.bytesOut = bytesOut;
    this.elapsedMs = elapsedMs;
    this.rawSize = rawSize;
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    this.active = active;
  }

  /**
   * Copy that keeps every field up to rawSize and replaces the bounds and active flag, accepting
   * nulls for all three.
   */
  public SnapshotRecord withBounds(
      Long lowerBound,
      Long upperBound,
      Boolean active
  ) {
    return new SnapshotRecord(
        title,
        subtitle,
        startMs,
        endMs,
        bytesIn,
        bytesOut,
        elapsedMs,
        rawSize,
        lowerBound,
        upperBound,
        active
    );
  }

  /**
   * Copy that differs only in bytesOut, with every other field carried over.
   */
  public SnapshotRecord withBytesOut(long bytesOut) {
    return new SnapshotRecord(
        title,
        subtitle,
        startMs,
        endMs,
        bytesIn,
        bytesOut,
        elapsedMs,
        rawSize,
        lowerBound,
        upperBound,
        active
    );
  }
}
