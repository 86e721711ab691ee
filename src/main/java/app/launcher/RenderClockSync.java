/*
 * Serves two roles chosen by the constructor. For a horizontal glance list it wires adapter,
 * layout manager and edge effects, tracks scrolling and fades an edge glow view. As a Source it
 * sends clock calls either to a delegate clock or to a StandaloneClock. The fields hold different
 * types per constructor and are cast at each use. laidOut decides whether position and activity
 * come from the delegate or the standalone clock.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.ui.RubberBandListLayoutManager;

public final class RenderClockSync implements Source {
    /**
     * Holds the RecyclerView, a StandaloneClock or an application Context, depending on the
     * constructor; each method casts it to the type it expects.
     */
    public final Object recyclerView;

    public final Object owner;

    /**
     * In the list role it turns true after the first layout and switches glow changes from instant
     * to animated; the standalone-clock constructor sets it at once.
     */
    public boolean laidOut;

    /**
     * Last computed edge state, false at first; glow updates run only when it changes.
     */
    public boolean atEdge;

    public Object clockDelegate;

    /**
     * Edge glow view in the list role; after attachRenderer adopts a clock, it holds the renderer
     * that owns that clock.
     */
    public Object listener;

    public RenderClockSync(
            final RecyclerView recyclerView,
            final GlanceAdapterBase glanceAdapter,
            final HostScope coroutineScope,
            final RubberBandLayout rubberBandLayout,
            final View edgeGlowView,
            final ClockDelegate rendererClockDelegate
    ) {
        this.recyclerView = recyclerView;
        this.owner = coroutineScope;

        this.clockDelegate = rendererClockDelegate;
        this.listener = edgeGlowView;

        final var listenerCallback = new core.RubberBandController(rubberBandLayout);

        // An observer bound to this instance is registered on the adapter before the adapter is
        // attached to the list.
        final var observer = new DataObserver(0, this);
        glanceAdapter.registerAdapterDataObserver(observer);

        recyclerView.setAdapter(glanceAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new RubberBandListLayoutManager(recyclerView.getContext(), listenerCallback, 0));
        recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(rubberBandLayout));
        // With a null item animator, adapter changes are shown without item animations.
        recyclerView.setItemAnimator(null);

        // Applies only to right-to-left layouts; a missing layout manager is skipped.
        if (ScopeProvider.isRtl) {
            final var layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.applyDirection(0);
            }
        }

        recyclerView.Gu5JprvW5bZfMsaU5AQ8XC9Bqkn(new EdgeScrollListener(recyclerView, this));

        // If a valid layout already exists, the glow is set at once while laidOut is still false,
        // so it jumps rather than animates. Otherwise a layout change listener bound to this
        // instance is added.
        if (recyclerView.isLaidOut() && !recyclerView.isLayoutRequested()) {
            updateEdgeAlpha(this);
            laidOut = true;
        } else {
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener4(3, this));
        }
    }

    public final void attachRenderer(final ClockedRenderer renderer) throws ExoPlaybackException {
        var rendererMediaClock = renderer.getClock();

        // Only a non-null clock that differs from the current delegate is adopted. Example:
        // delegate null, renderer clock C, so C is adopted; a later renderer with clock D
        // different from C throws; passing C again does nothing.
        if (rendererMediaClock != null && rendererMediaClock != clockDelegate) {
            if (clockDelegate != null) {
                throw new ExoPlaybackException(
                        ExoPlaybackException.TYPE_UNEXPECTED, PlaybackException.ERROR_CODE_UNSPECIFIED,
                        new IllegalStateException("Multiple renderer media clocks enabled.")
                );
            }

            // The adopted clock receives the standalone clock's current parameters, so switching
            // clocks keeps the same settings.
            clockDelegate = rendererMediaClock;
            listener = renderer;

            ((ParameterizedClock) rendererMediaClock).applyParameters(
                    (ClockParameters) ((StandaloneClock) recyclerView).parameters
            );
        }
    }

    @Override
    public final void addListener(ClockParameters parameters) {
        // A present delegate gets the parameters first; its resulting parameters are then passed
        // to the standalone clock so both hold the same values.
        final var clockDelegate = (Source) this.clockDelegate;
        if (clockDelegate != null) {
            clockDelegate.addListener(parameters);
            parameters = clockDelegate.getListener();
        }

        ((StandaloneClock) recyclerView).addListener(parameters);
    }

    @Override
    public final long getPosition() {
        // Before layout the delegate answers and must be set; afterwards the standalone clock
        // answers.
        if (!laidOut) {
            final var clockDelegate = (Source) this.clockDelegate;
            return clockDelegate.getPosition();
        }

        return ((StandaloneClock) recyclerView).getPosition();
    }

    @Override
    public final boolean isActive() {
        // Activity is reported only through the delegate before layout; once laidOut is true the
        // result is always false.
        if (!laidOut) {
            final var clockDelegate = (Source) this.clockDelegate;
            return clockDelegate.isActive();
        }

        return false;
    }

    @Override
    public final ClockParameters getListener() {
        // Delegate parameters take precedence; the standalone clock's stored parameters are the
        // fallback.
        final var clockDelegate = (Source) this.clockDelegate;
        if (clockDelegate != null) {
            return clockDelegate.getListener();
        }

        return (ClockParameters) ((StandaloneClock) recyclerView).parameters;
    }

    public RenderClockSync(final ClockOwner wrappedSet, final TimeSource circuitSwitchMode) {
        owner = wrappedSet;

        recyclerView = new StandaloneClock(circuitSwitchMode);
        // Because laidOut is true from the start, position comes from the standalone clock built
        // on the given time source.
        laidOut = true;
    }

    public RenderClockSync(final Context context, final ContextOwner listener) {
        // Stores the application context, not the given one. laidOut stays false, so position and
        // activity come from TimeSource.DEFAULT.
        recyclerView = context.getApplicationContext();
        this.owner = listener;
        clockDelegate = TimeSource.DEFAULT;
    }

    public static void updateEdgeAlpha(final RenderClockSync launcherActivity) {
        final var recyclerView = (RecyclerView) launcherActivity.recyclerView;

        // True when the list can scroll forward but not backward in the layout direction.
        final var atEdge =
                recyclerView.canScrollHorizontally(ScopeProvider.isRtl ? -1 : 1)
                        && !recyclerView.canScrollHorizontally(ScopeProvider.isRtl ? 1 : -1);

        final var edgeGlowView = (View) launcherActivity.listener;

        // Example: a left-to-right list at its start with more items to the right gives
        // canScrollHorizontally(1) true and (-1) false, so atEdge is true and the glow fades in
        // over 300 ms; scrolling away fades it out over 250 ms.
        if (launcherActivity.atEdge != atEdge) {
            launcherActivity.atEdge = atEdge;

            if (launcherActivity.laidOut) {
                if (atEdge) {
                    edgeGlowView.animate()
                            .alpha(1.0f)
                            .setInterpolator(AnimationInterpolators.enter)
                            .setDuration(300);
                } else {
                    edgeGlowView.animate()
                            .alpha(0.0f)
                            .setInterpolator(AnimationInterpolators.exit)
                            .setDuration(250);
                }
            } else {
                // Before the first layout pass the alpha is set at once, without animation.
                edgeGlowView.setAlpha(atEdge ? 1.0f : 0.0f);
            }
        }
    }
}
