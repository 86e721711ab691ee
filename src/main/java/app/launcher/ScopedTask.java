/*
 * Node that recomputes its value in a coroutine launched on its own scope. It restarts that
 * coroutine whenever set changes, filter passes, preference events or resume signal a change. Each
 * launch cancels the previous pendingJob before storing the new one. When the scope is inactive or
 * the node is finished, non-repeating tasks only set pendingUpdate, and flushPending later replays
 * it. RepeatingTask subclasses keep their job across onStop and launch as soon as their scope
 * attaches.
 */
package app.launcher;

import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public abstract class ScopedTask extends ScopedNode {
    public final boolean enabled;
    public boolean pendingUpdate;
    public Job pendingJob;

    public abstract Object resolveValue(Continuation continuation);

    public ScopedTask(NodeDependencies args, Destination destination, int[] keys, boolean disabled, ScopedNode parent) {
        super(args, destination, keys, disabled, parent);
        // Enabled is true for every instance regardless of the disabled argument, so onResume
        // calls requestUpdate unless a subclass overrides isEnabled.
        this.enabled = true;
    }

    // Bits of mask select defaults: 4 = no keys, 8 = not disabled, 0x10 = the host's root node as parent.
    public ScopedTask(NodeDependencies args, Destination destination, int[] keys, boolean disabled, ScopedNode parent,
            int mask) {
        // For example, a mask of 0x14 passes an empty key array and the navigator's root screen as
        // parent, while keeping the given disabled flag.
        this(args, destination, (mask & 4) != 0 ? new int[0] : keys, (mask & 8) != 0 ? false : disabled,
                (mask & 0x10) != 0 ? ((ScreenNavigator) args.navigator.getValue()).rootScreen : parent);
    }

    @Override // app.launcher.ScopedNode
    public void onSetsChanged(Set items, Set extras, Set changed) {
        scheduleUpdate();
    }

    public void onEvent(PrefsChangeEvent event) {
        launchUpdate();
    }

    @Override // app.launcher.ScopedNode
    public void applyFilter(FeedList feed, List keys, List items, List added, List removed, boolean convert) {
        // Only non-converting filter passes trigger a refresh.
        if (!convert) {
            scheduleUpdate();
        }
    }

    public final void requestUpdate() {
        // A RepeatingTask whose scope is inactive defers its update. Every other case goes to
        // scheduleUpdate, and launchUpdate may still defer it there.
        if ((this instanceof RepeatingTask) && !isCurrentScopeActive()) {
            this.pendingUpdate = true;
        } else {
            scheduleUpdate();
        }
    }

    public void scheduleUpdate() {
        launchUpdate();
    }

    @Override // app.launcher.ScopedNode
    public void attachScope() {
        super.attachScope();
        if (this instanceof RepeatingTask) {
            launchUpdate();
        }
    }

    @Override // app.launcher.ScopedNode
    public void onStop() {
        // Stopping clears finished. Only non-repeating tasks cancel and drop their job, so
        // repeating ones keep running.
        this.finished = false;
        if (!(this instanceof RepeatingTask)) {
            Job errorSnackbar = this.pendingJob;
            if (errorSnackbar != null) {
                errorSnackbar.cancel((CancellationException) null);
            }
            this.pendingJob = null;
        }
    }

    public final void launchUpdate() {
        // Deferral applies only to non-repeating tasks; a RepeatingTask launches even when its
        // scope is inactive or finished.
        if ((!isCurrentScopeActive() || this.finished) && !(this instanceof RepeatingTask)) {
            this.pendingUpdate = true;
            return;
        }
        Job errorSnackbar = this.pendingJob;
        if (errorSnackbar != null) {
            errorSnackbar.cancel((CancellationException) null);
        }
        CoroutineScopeImpl coroutineScope = this.scopeJob;
        // Mask 3 leaves the first two launch parameters at their defaults.
        this.pendingJob = LaunchDefaults.launch$default(coroutineScope == null ? null : coroutineScope, null, null, new WidgetPreviewLoaderX(this, null, 24), 3, null);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.launcher.ScopedNode
    public void flushPending() {
        // Non-repeating tasks always refresh on flush; repeating ones refresh only if an update
        // was deferred. The flag is cleared before scheduling, so a deferral raised during
        // scheduleUpdate survives.
        if (!(this instanceof RepeatingTask) || this.pendingUpdate) {
            this.pendingUpdate = false;
            scheduleUpdate();
        }
        super.flushPending();
    }

    @Override // app.launcher.ScopedNode
    public void onResume() {
        if (isEnabled()) {
            requestUpdate();
        }
    }
}
