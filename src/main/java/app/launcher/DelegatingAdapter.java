/*
 * Adapts one stored delegate object to many unrelated interfaces: menu and swipe callbacks,
 * protobuf field writing, analytics session tracking, future completion, provider lookup and
 * window handling. Each constructor fixes the delegate's type, and each method casts it to the
 * type it needs, so calling a method whose cast does not match the constructor used throws
 * ClassCastException. The session methods share state through the delegate's manager: checkSession
 * and resumeSessionIfForeground mark an expired session by setting the state flag, and
 * startSession clears that flag once it has recorded a new session id.
 */
package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import java.nio.charset.Charset;

public final class DelegatingAdapter implements TimeDelta, SessionListener, MenuActionCallback, ClickHandler, Lifecycle, ErrorHandler, ValueProvider, Dismissable {
    /**
     * Set once by whichever constructor runs; its runtime type decides which methods can be called
     * without a ClassCastException.
     */
    public final Object delegate;

    public DelegatingAdapter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * A fixed scaling factor of 1; both arguments are ignored, as in the other fixed-value timing
     * methods below.
     */
    @Override
    public long ratio(long version, long snippet) {
        return 1L;
    }

    /**
     * Writes a message as a protobuf group: a start-group tag (wire type 3), the message body
     * through the writer, then an end-group tag (wire type 4) with the same field number, so no
     * length prefix is needed.
     */
    public void writeGroup(int field, Object value, ProtoWriter writer) throws zzgp {
        ProtoMessage msg = (ProtoMessage) value;
        ProtoBuffer output = (ProtoBuffer) this.delegate;
        output.writeTag(field, 3);
        // output.owner is the adapter set by the ProtoBuffer constructor, so nested writes route
        // back through it.
        writer.writeMessage(msg, output.owner);
        output.writeTag(field, 4);
    }

    /**
     * Does nothing unless the manager is enabled. Otherwise it records timestamp as the latest
     * activity time, derives a session id in whole seconds and stores it, then clears the
     * end-of-session flag. It logs a session-start event, and also a referrer event when a
     * referrer is known.
     */
    public void startSession(long timestamp) {
        SessionHost host = (SessionHost) this.delegate;
        host.ensureInitialized();
        SessionManager manager = (SessionManager) host.manager;

        if (manager.isEnabled()) {
            SessionState sessionState = manager.state;

            SessionManager.lockState(sessionState);
            sessionState.timer.set(timestamp);
            manager.clock.getClass();
            // Elapsed realtime only feeds the log line; the session itself is keyed by the
            // wall-clock timestamp argument.
            long realtime = SystemClock.elapsedRealtime();
            Logger sessionLogger = manager.logger;
            SessionManager.requireLogger(sessionLogger);
            sessionLogger.sink.logValue("Session started, time", realtime);

            // Integer division drops the milliseconds, so a timestamp of 5750 gives session id 5.
            long timestampAsSessionId = timestamp / 1000L;
            Analytics analytics = manager.analytics;
            SessionManager.requireAnalytics(analytics);
            analytics.setSessionId(timestamp, Long.valueOf(timestampAsSessionId), "auto", "_sid");
            SessionManager.lockState(sessionState);
            sessionState.lastSession.set(timestampAsSessionId);
            // Clearing the flag stops checkSession from starting yet another session on its next
            // call.
            sessionState.flag.set(false);

            Bundle sessionStartBundle = new Bundle();
            sessionStartBundle.putLong("_sid", timestampAsSessionId);

            SessionManager.requireAnalytics(analytics);
            analytics.logEventWithTime(timestamp, sessionStartBundle, "auto", "_s");

            String referrer = sessionState.referrer.getReferrer();
            // The referrer event is skipped when the referrer is null or empty.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                SessionManager.requireAnalytics(analytics);
                analytics.logEventWithTime(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Registers this adapter as the buffer's owner, so writeMessage calls made with output.owner
     * reach the write methods here.
     */
    public DelegatingAdapter(ProtoBuffer output) {
        this.delegate = output;
        Charset charset = Charsets.charset;
        output.owner = this;
    }

    @Override
    public long minimum(long version, long snippet) {
        // Equals Long.MIN_VALUE + 1; the arguments are ignored.
        return -9223372036854775807L;
    }

    /**
     * Only a null or empty origin is accepted: the params are then logged as an _err event stamped
     * with the current wall time. Any other origin throws IllegalStateException.
     */
    @Override
    public void onAppEvent(String origin, String eventName, Bundle params) {
        label:
        {
            Analytics analytics = (Analytics) this.delegate;
            if (TextUtils.isEmpty(origin)) {
                ((SessionManager) analytics.manager).clock.getClass();
                analytics.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
                break label;
            }
            analytics.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public long offset(long version, long snippet) {
        return 0L;
    }

    @Override
    public long delayFor(long version) {
        return 0L;
    }

    @Override
    public long extraDelay(long version, long snippet) {
        return 0L;
    }

    @Override
    public long baseDelay() {
        return 0L;
    }

    @Override
    public long multiplier(long version) {
        return 1L;
    }

    /**
     * Skips the callbacks while the toolbar's overflow menu is showing; otherwise invokes every
     * registered entry's callback in list order.
     */
    @Override
    public void onMenuPrepare(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        ActionMenu overflowMenu = toolbar.aUFcA26U0U7Tp45TT.ev5AhD0abr8tiDvB73Y4;
        if (overflowMenu != null && overflowMenu.isOverflowMenuShowing()) {
            return;
        }
        for (MenuCallbackEntry entry : toolbar.gAWynbwXVcgk7nyQFSuHZNTa.items) {
            entry.callback.invoke();
        }
    }

    /**
     * Tests timestamp against the session's expiry, and an expired session is flagged and
     * reported. The flag is read after the timer update, so a flag still left set by an earlier
     * expiry also starts a session here.
     */
    public void checkSession(long timestamp) {
        SessionHost host = (SessionHost) this.delegate;
        host.ensureInitialized();
        host.beginWork();
        SessionManager manager = (SessionManager) host.manager;
        SessionState sessionState = manager.state;
        SessionManager.lockState(sessionState);
        boolean shouldEnd = sessionState.isExpired(timestamp);
        if (shouldEnd) {
            SessionManager.lockState(sessionState);
            sessionState.flag.set(true);
            manager.getReporter().report();
        }
        SessionManager.lockState(sessionState);
        // The timer moves only after isExpired has run, so that check sees the previous activity
        // time.
        sessionState.timer.set(timestamp);
        if (sessionState.flag.get()) {
            this.startSession(timestamp);
        }
    }

    /**
     * Forwards only failures, and a successful future leaves the completer untouched. A failed
     * future whose exception is null throws NullPointerException.
     */
    @Override
    public void onComplete(VoidFuture completed) {
        if (!completed.isSuccessful()) {
            Completer completer = (Completer) this.delegate;
            Exception error = completed.getException();
            Objects.requireNonNull(error);
            completer.setException(error);
        }
    }

    /**
     * Returns false, so the selection is reported as unhandled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        Toolbar toolbar = (Toolbar) this.delegate;
        return false;
    }

    @Override
    public ViewHost getHost(long timestamp) {
        return (ViewHost) this.delegate;
    }

    /**
     * Returns its second argument unchanged.
     */
    @Override
    public long fallback(long version, long snippet) {
        return snippet;
    }

    @Override
    public void bind(Listener listener) {
        ((Binding) this.delegate).bind(listener);
    }

    /**
     * Passes the delegate's value through but rejects null with a NullPointerException.
     */
    @Override
    public Object get() {
        ValueProvider provider = (ValueProvider) this.delegate;
        Object value = provider.get();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * Uses the current wall time rather than a caller's timestamp. An expired session is flagged,
     * and a new session starts at once only when the process runs in the foreground. Otherwise the
     * flag stays set for a later checkSession to act on.
     */
    public void resumeSessionIfForeground() {
        SessionHost host = (SessionHost) this.delegate;
        host.ensureInitialized();
        SessionManager manager = (SessionManager) host.manager;
        SessionState sessionState = manager.state;
        SessionManager.lockState(sessionState);
        manager.clock.getClass();
        if (sessionState.isExpired(System.currentTimeMillis())) {
            SessionState currentState = manager.state;
            SessionManager.lockState(currentState);
            currentState.flag.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is IMPORTANCE_FOREGROUND
            if (processInfo.importance == 100) {
                Logger sessionLogger = manager.logger;
                SessionManager.requireLogger(sessionLogger);
                sessionLogger.sink.log("Detected application was in foreground");
                manager.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * The result is ignored; only the callback's bind is invoked.
     */
    @Override
    public void onResult(Object result) {
        Callback callback = (Callback) this.delegate;
        callback.bind();
    }

    /**
     * Writes a length-delimited field: the tag (field << 3 | 2, so field 5 gives 42), then the
     * message size as a varint, then the body. The size from computeSize must match the bytes that
     * writeMessage emits, or readers will misparse the fields that follow.
     */
    public void writeLengthDelimited(int field, Object value, ProtoWriter writer) throws zzgp {
        ProtoMessage msg = (ProtoMessage) value;
        ProtoBuffer output = (ProtoBuffer) this.delegate;
        output.writeVarint(field << 3 | 2);
        output.writeVarint(msg.computeSize(writer));
        writer.writeMessage(msg, output.owner);
    }

    /**
     * Picks a window helper by SDK level, testing the highest threshold first so each device gets
     * the newest one it qualifies for. For example, SDK 33 fails the 35 test and passes 30, giving
     * WindowApi30, while anything below 23 falls through to WindowApiBase.
     */
    public DelegatingAdapter(Window window, View view) {
        ClxListener callback = new ClxListener(view);
        int android35 = 35;
        int android30 = 30;
        int android26 = 26;
        int android23 = 23;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= android35) {
            this.delegate = new WindowFeatureHelper(window, callback);
            return;
        }
        if (sdkVersion >= android30) {
            this.delegate = new WindowApi30(window, callback);
            return;
        }
        if (sdkVersion >= android26) {
            this.delegate = new WindowApi26(window, callback);
            return;
        }
        if (sdkVersion >= android23) {
            this.delegate = new WindowApi23(window, callback);
            return;
        }
        this.delegate = new WindowApiBase(window, callback);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * When the behavior allows dismissal, moves the child a full width away and makes it
     * transparent, then returns the behavior's answer unchanged.
     */
    @Override
    public boolean canSwipeDismissView(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.delegate;
        boolean canSwipe = behavior.canSwipeDismissView(child);
        if (canSwipe) {
            int layoutDirection = child.getLayoutDirection();
            boolean direction = layoutDirection == 1;
            SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;

            int filterVal = swipeDismissBehavior.swipeDirection;
            // The child moves left (negative dx) when swipeDirection 0 meets an RTL layout or
            // swipeDirection 1 meets an LTR one. For example, width 300, direction 0 and RTL give
            // dx -300, and any other combination gives +300.
            boolean isRTL = filterVal == 0 && direction
                    || filterVal == 1 && !direction;

            int modifier = isRTL ? -1 : 1;
            int dx = child.getWidth() * modifier;
            ViewCompat2.translate(child, dx);
            child.setAlpha(0f);
        }
        return canSwipe;
    }

    public DelegatingAdapter() {
        this.delegate = new SparseArray();
    }
}
