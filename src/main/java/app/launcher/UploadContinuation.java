/*
 * Suspension state for UsageReportUploadWorker.buildAndUploadReport: its fields keep timings, IDs,
 * report lists and counters across suspensions, and invokeSuspend resumes the upload with this
 * object.
 */
package app.launcher;

import dralalio.launcher.usage.report.UsageReportUploadWorker;

import java.util.List;
import java.util.UUID;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UploadContinuation extends ContinuationImpl {
  public long deadlineMillis;
  public long endTimeMillis;
  public long startTimeMillis;
  public UUID workId;
  public int attemptCount;
  public TimeRange uploadRequest;
  public long lastUploadTime;
  public long retryDelay;
  public List pendingReports;
  public List failedReports;
  public TimeRange settings;
  public List reports;
  public int flags;
  public Object result;
  public final UsageReportUploadWorker worker;

  public UploadContinuation(UsageReportUploadWorker worker, Continuation completion) {
    super(completion);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only bit 31 of flags, leaving the lower bits as they were.
    this.flags |= Integer.MIN_VALUE;
    // Hands this continuation back in, with zero for the three long arguments.
    return UsageReportUploadWorker.buildAndUploadReport(worker, 0L, 0L, 0L, this);
  }
}
