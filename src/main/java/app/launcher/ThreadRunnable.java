/*
 * Runs one of many small deferred jobs, chosen by an integer code, so that a single Runnable class
 * can be handed to executors, handlers and threads. Each instance holds the code and two untyped
 * payloads, all fixed at construction. run() casts the payloads to the types its branch expects,
 * so a code paired with the wrong payloads fails with ClassCastException. The branches chain
 * serial executor tasks, apply audio and playback updates, deliver results and errors to
 * callbacks, store log values and error events, set up worker threads, and drive widget and
 * animation views. Instances share no state except what the payload objects themselves hold.
 */
package app.launcher;

import androidx.activity.OnBackPressedDispatcher;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.ViewPropertyAnimator;
import android.widget.RemoteViews;

import androidx.credentials.exceptions.ClearCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

import dralalio.launcher.ui.LoadingAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class ThreadRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default animation branch.
     */
    public final int taskId;

    /**
     * First payload. Its runtime type depends on taskId, for example the serial executor in case 0
     * or the player in case 22.
     */
    public final Object first;
    /**
     * Second payload, paired with first. It is often the task, value or event that the first
     * payload should act on.
     */
    public final Object second;

    @Override
    public final void run() {
        int taskId = this.taskId;
        TaskDispatcher fallbackCallback = null;
        switch (taskId) {
            case 0:
                // The serial executor runs the wrapped runnable, and scheduleNext in the finally
                // block starts the next queued task even when this one throws, so a single failure
                // cannot stall the queue.
                SerialExecutor executor = (SerialExecutor) this.first;
                Runnable r = (Runnable) this.second;
                executor.getClass();
                try {
                    r.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            case 1:
                Context context = (Context) this.first;
                ReadySignal readySignal = (ReadySignal) this.second;
                // The audio manager is cached before the signal opens, so any thread woken by
                // open() already sees the cached value.
                AndroidCompat.cachedAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                readySignal.open();
                break;
            case 2:
                HandlerDispatcher audioDispatcher = (HandlerDispatcher) this.first;
                PlaybackCounters counters = (PlaybackCounters) this.second;
                // waits until the counters are no longer being updated
                synchronized (counters) {
                }
                PlayerListener playerListener = (PlayerListener) audioDispatcher.second;
                String tag = PlayerConstants.TAG;
                EventReporter reporter = playerListener.player.eventReporter;
                reporter.sendEvent(reporter.createEventTime((PeriodKey) reporter.periodTracker.readingPeriod),
                        1013, new ListenerEvent(23));
                break;
            case 3:
                CountdownLatch latch = (CountdownLatch) this.first;
                // The transform is applied to the latch's current state, and the result is stored
                // back before the notifier is built, so the notifier carries the new state.
                Object newState = latch.state = ((StateTransform) this.second).apply(latch.state);
                CountdownRunnable notifier = new CountdownRunnable(latch, newState, 0);
                CommandDispatcher dispatcher = (CommandDispatcher) latch.dispatcher;
                // The notifier is posted only while the handler's looper thread is still alive, so
                // nothing is queued onto a looper that has already ended.
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(notifier);
                }
                break;
            case 4:
                ((WorkScheduler) this.first).cancel(((UUID) this.second).toString());
                break;
            case 5:
                CallbackRegistry registry = (CallbackRegistry) this.first;
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) this.second;
                int registryFlags = CallbackRegistry.flags;
                // Registration is not done on the calling thread. It is handed to the registry's
                // own executor together with the back-press dispatcher.
                registry.executor.execute(new RegistrationTask(backDispatcher, registry));
                break;
            case 6:
                OnceProvider provider = (OnceProvider) this.first;
                ValueHolder holder = (ValueHolder) this.second;
                // provide() may succeed only once. After the first call, delegate is no longer
                // EMPTY, and a second call throws before it touches the callback.
                if (provider.delegate != OnceProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    ProviderCallback callback;
                    // The callback is swapped out and the delegate set under the provider's lock,
                    // so two racing calls cannot both see EMPTY. onProvided runs outside the lock.
                    synchronized (provider) {
                        callback = provider.callback;
                        provider.callback = null;
                        provider.delegate = holder;
                    }

                    callback.onProvided(holder);
                    break;
                }
            case 7:
                PendingResults pendingResults = (PendingResults) this.first;
                ValueHolder pendingHolder = (ValueHolder) this.second;
                synchronized (pendingResults) {
                    // While results is still null the holder is parked in pending. Once results
                    // exists, the holder's value is read and added at once. Both paths run under
                    // the same lock.
                    if (pendingResults.results == null) {
                        pendingResults.pending.add(pendingHolder);
                    } else {
                        pendingResults.results.add(pendingHolder.get());
                    }

                    break;
                }
            case 8:
                Iterable iterable = (List) this.first;
                ControllerContext controllerContext = (ControllerContext) this.second;
                Iterator observers = ((Iterable) iterable).iterator();

                // Every observer in list order gets the same state snapshot, read from the
                // controller context on each call.
                while (observers.hasNext()) {
                    ControllerObserver observer = (ControllerObserver) observers.next();
                    observer.onChanged(controllerContext.state);
                }
                break;
            case 9:
                ((LogSink) this.first).putFlag((String) this.second, false);
                break;
            case 10:
                LogHolder logHolder = (LogHolder) this.first;
                String buildNumber = (String) this.second;
                FileStorage storage = logHolder.sink.storage;
                storage.getClass();
                // The value is cut to at most 1024 characters before it is compared, so the stored
                // value and the change check both use the limited form.
                String limited = StringLimiter.limit(buildNumber, 1024);
                synchronized ((AtomicMarkableReference) storage.valueRef) {
                    String current = (String) ((AtomicMarkableReference) storage.valueRef).getReference();
                    // A null-safe equality check. If the limited value matches what is stored, the
                    // branch exits without marking the value or scheduling a write. For example,
                    // setting the same string twice schedules only one write.
                    if ((limited != null) ? limited.equals(current) : current == null) {
                        break;
                    }
                    ((AtomicMarkableReference) storage.valueRef).set(limited, true);
                }
                ((BackgroundWorker) ((TaskScheduler) storage.scheduler).second).provideValue(new TaskRunnable(16, storage));
                break;
            case 11:
                LogHolder crashLogHolder = (LogHolder) this.first;
                Throwable th = (Throwable) this.second;
                Map unmodifiableMap = Collections.EMPTY_MAP;
                LogSink logSink = crashLogHolder.sink;
                Thread currentThread = Thread.currentThread();
                logSink.getClass();
                long epoch = System.currentTimeMillis();
                CrashHandler crashHandler = logSink.crashHandler;
                // The event is dropped while a crash handler reports that it is handling a crash,
                // and also when no session id exists.
                if (crashHandler == null || !crashHandler.isHandlingCrash.get()) {
                    // Milliseconds are turned into whole seconds by integer division. For example,
                    // 12345 ms gives 12.
                    long timestamp = epoch / 1000L;
                    String sessionId = logSink.getSessionId();
                    if (sessionId != null) {
                        EventMetadata metadata = new EventMetadata(sessionId, timestamp, unmodifiableMap);
                        SessionRecorder recorder = logSink.recorder;
                        recorder.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        // The throwable is recorded with the thread that runs this task, the type
                        // "error" and empty metadata. The final false is passed on to the
                        // recorder.
                        recorder.persistEvent(th, currentThread, "error", metadata, false);
                    }
                }
                break;
            case 12:
                CallbackOwner owner = (CallbackOwner) this.first;
                Response response = (Response) this.second;
                TaskDispatcher responseCallback = owner.callback;
                ((ResultCallback) (responseCallback != null ? responseCallback : fallbackCallback)).onResponse(response);
                break;
            case 13:
                CallbackOwner owner2 = (CallbackOwner) this.first;
                ResultHolder resultHolder = (ResultHolder) this.second;
                TaskDispatcher resultCallback = owner2.callback;
                if (resultCallback == null) {
                    resultCallback = fallbackCallback;
                }
                Object o = resultHolder.taskId;
                ((ResultCallback) resultCallback).deliver(o);
                break;
            case 14:
                CallbackOwner owner3 = (CallbackOwner) this.first;
                GetCredentialUnknownException err2 = (GetCredentialUnknownException) this.second;
                TaskDispatcher errorCallback = owner3.callback;
                if (errorCallback == null) {
                    errorCallback = fallbackCallback;
                }

                ((ResultCallback) errorCallback).deliver(err2);
                break;
            case 15:
                TaskDispatcher directCallback = (TaskDispatcher) this.first;
                Object value = this.second;
                ((ResultCallback) directCallback).deliver(value);
                break;
            case 16:
                ((ResultCallback) (TaskDispatcher) this.first).deliver(((ResultHolder) this.second).taskId);
                break;
            case 17:
                TaskDispatcher clearCallback = (TaskDispatcher) this.first;
                Exception res = (Exception) this.second;
                // Only the message of the original exception is kept. It is wrapped in the
                // clear-credential unknown exception type before delivery.
                ClearCredentialUnknownException err1 = new ClearCredentialUnknownException(res.getMessage());
                ((ResultCallback) clearCallback).deliver(err1);
                break;
            case 18:
                NamedThreadFactory threadFactory = (NamedThreadFactory) this.first;
                Runnable task = (Runnable) this.second;
                // Thread priority and the StrictMode policy are set on the thread that runs this,
                // before the task runs. When threadPolicy is null, the thread keeps its current
                // policy.
                android.os.Process.setThreadPriority(threadFactory.priority);
                if (threadFactory.threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadFactory.threadPolicy);
                }
                task.run();
                break;
            case 19:
                ActivityCallbacks activityCallbacks = (ActivityCallbacks) this.first;
                DispatchEvent event = (DispatchEvent) this.second;
                HandlerDispatcher eventDispatcher = ((DispatchOwner) activityCallbacks.target).eventDispatcher;
                Handler handler = (Handler) eventDispatcher.first;
                // With no handler the event is not posted and is silently lost. Otherwise the
                // event is delivered later on the handler's thread, not inline.
                if (handler != null) {
                    handler.post(new DispatchTask(eventDispatcher, event, 0));
                }
                break;
            case 20:
                StyleBinder styleBinder = (StyleBinder) this.first;
                StyleState state = (StyleState) this.second;
                ((StyleTarget) styleBinder.second).stateListener.onStateChanged(state);
                break;
            case 21:
                Callable callable = (Callable) this.first;
                TaskWrapper wrapper = (TaskWrapper) this.second;
                ResultSink resultSink = (ResultTask) wrapper.first;

                try {
                    // A result or an Exception from call() goes to the sink, so checked failures
                    // never leave run(). Errors still propagate.
                    resultSink.setResult(callable.call());
                } catch (Exception e) {
                    resultSink.setException(e);
                }
                break;
            case 22:
                PlayerCore player = (PlayerCore) this.first;
                PlaybackUpdate update = (PlaybackUpdate) this.second;

                // Acknowledgements count down. For example, 3 pending acks minus 2 in an update
                // leaves 1, and nothing is applied. A later update with 1 ack brings the count to
                // 0 and is applied.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.hasDiscontinuity) {
                    // Discontinuity info is kept even when acks remain, so it survives until the
                    // update that brings the count to zero.
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }

                if (pendingAcks == 0) {
                    MediaTimeline timeline = ((PlaybackSnapshot) update.playbackInfo).timeline;
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((CompositeTimeline) timeline).childTimelines);
                        // There must be one child timeline per media source entry. Each entry then
                        // gets the child at the same index.
                        Checks.checkState(timelines.size() == player.mediaSourceEntries.size());

                        for (int i = 0; i < timelines.size(); ++i) {
                            ((MediaSourceEntry) player.mediaSourceEntries.get(i)).context = (MediaTimeline) timelines.get(i);
                        }
                    }

                    // unset position
                    long positionUs = -9223372036854775807L;
                    boolean discontinuity = false;
                    if (player.pendingDiscontinuity) {
                        boolean changed = false;
                        // A discontinuity is reported only if the new period id differs from the
                        // current one, or if the requested position differs from the current
                        // discontinuity position.
                        if (!((PlaybackSnapshot) update.playbackInfo).periodId.equals(player.playbackInfo.periodId) || ((PlaybackSnapshot) update.playbackInfo).requestedPositionUs != player.playbackInfo.discontinuityPositionUs) {
                            changed = true;
                        }

                        if (changed) {
                            if (!timeline.isEmpty() && !((PlaybackSnapshot) update.playbackInfo).periodId.isAd()) {
                                PlaybackSnapshot snapshot = (PlaybackSnapshot) update.playbackInfo;
                                Object periodUid = snapshot.periodId.uid;
                                positionUs = snapshot.requestedPositionUs;
                                timeline.getPeriodByUid(periodUid, player.period);
                                // The period-relative position becomes a window position by adding
                                // the period's offset in the window. For example, 2,000,000 µs
                                // requested plus a 500,000 µs offset gives 2,500,000 µs.
                                positionUs += player.period.positionInWindowUs;
                            } else {
                                // With an empty timeline or an ad period, the requested position
                                // is used as it is, with no window offset.
                                positionUs = ((PlaybackSnapshot) update.playbackInfo).requestedPositionUs;
                            }

                            discontinuity = true;
                        }
                    }

                    // The pending flag is cleared whether or not a discontinuity was found, so it
                    // cannot leak into the next update.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((PlaybackSnapshot) update.playbackInfo, 1, discontinuity, player.pendingDiscontinuityReason, positionUs, -1);
                    break;
                }
                break;
            case 23:
                ((IntentHandler) this.first).handleIntent((Intent) this.second);
                break;
            case 24:
                ((ViewController) this.first).bind((ViewHost) this.second);
                break;
            case 25:
                ValueSupplier supplier = (ValueSupplier) this.first;
                Completer completer = (Completer) this.second;

                try {
                    // A computed value completes the completer. An Exception from compute() is set
                    // as the error on the completer's target.
                    completer.complete(supplier.compute());
                } catch (Exception e) {
                    completer.target.setError(e);
                }
                break;
            case 26:
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int schedulerValue = JobInfoSchedulerService.aUFcA26U0U7Tp45TT;
                // The false argument tells the job scheduler that the job needs no rescheduling.
                jobService.jobFinished(jobParameters, false);
                break;
            case 27:
                RequestRouter router = (RequestRouter) this.first;
                RouterMessage message = (RouterMessage) this.second;
                ((MessageListener) router.holder.first).onMessage(message);
                break;
            case 28:
                WidgetItem widgetItem = (WidgetItem) this.first;
                RemoteViews widgetView = (RemoteViews) this.second;
                // The item's views are applied through the static helper, with the item and the
                // remote views as arguments.
                WidgetItem.applyViews(widgetItem, widgetView);
                break;
            default:
                ViewPropertyAnimator animator = (ViewPropertyAnimator) this.first;
                LottieAnimationView view = (LoadingAnimationView) this.second;
                int defaultFlags = LoadingAnimationView.defaultFlags;
                // The animator listener is cleared before the view method runs, so no later
                // animator callback reaches the old listener.
                animator.setListener(null);
                // The loading view's k11Iwt8eCI0AxSrN7UDqflz4ka7T method is called once the
                // listener has been cleared.
                view.k11Iwt8eCI0AxSrN7UDqflz4ka7T();
        }

    }

    /**
     * This is the general constructor. The caller must pair the code with payloads of the types
     * that branch casts to.
     */
    public ThreadRunnable(int i, Object first, Object second) {
        super();
        taskId = i;
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor fixes the code at 11, so the task records the given throwable as an error
     * event through the holder's log sink.
     */
    public ThreadRunnable(LogHolder logHolder, Throwable th) {
        taskId = 11;
        Map unmodifiableMap = Collections.EMPTY_MAP;
        first = logHolder;
        second = th;
    }
}
