/*
 * Holds one value whose meaning depends on the integer type set at construction, and each method
 * casts value to what it expects: a List of frames, a VisibilityTransition, a ControllerHost (type
 * 6) or a ValueStore (type 1). updateTracks instead treats this object as a PlayerEngine and swaps
 * its playlist for one media entry. It clears the old holders and their shuffle indices, inserts
 * the new holders, masks timeline and position, posts the change to the internal player and
 * publishes playback info.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.exoplayer.dash.DashMediaSource$Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class PlayerStateHolder implements AnimatableValue, ValueSource {
    public final int type;
    public Object value;

    public PlayerStateHolder(int i) {
        this.type = i;
    }

    @Override
    public List getItems() {
        // Throws ClassCastException when value is not a List, for example on a holder built with
        // the no-argument or ControllerHost constructor.
        return (List) this.value;
    }

    @Override
    public ControllerState getHolder() {
        // throw null raises NullPointerException, so a caller of these interface getters needs a
        // subclass that overrides them.
        throw null;
    }

    @Override
    public ErrorPolicy getState() {
        throw null;
    }

    @Override
    public ErrorInfo getError() {
        throw null;
    }

    @Override
    public TimelineInfo getTimeline() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    public boolean isVisibleState() {
        VisibilityTransition transition = (VisibilityTransition) this.value;
        View view = transition.target.view;
        // Maps the view to a code: 0 with no view, 2 for VISIBLE with nonzero alpha, 3 for GONE,
        // and 4 for INVISIBLE or for a VISIBLE view whose alpha is zero.
        int i;
        if (view != null) {
            i = 4;
            if (view.getAlpha() != 0.0F || view.getVisibility() != 0) {
                int visibility = view.getVisibility();
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            throw new IllegalArgumentException(TextUtil.join("Unknown visibility ", visibility));
                        }
                        i = 3;
                    }
                } else {
                    i = 2;
                }
            }
        } else {
            i = 0;
        }
        int i2 = transition.targetState;
        // A mismatch counts only when one side is 2: an INVISIBLE view (4) with target 3 gives
        // true, while a visible opaque view (2) with target 4 gives false.
        return i == i2 || !(i == 2 || i2 == 2);
    }

    @Override
    public boolean isEmptyOrSingleDisabled() {
        List list = (List) this.value;
        // True for no frames, or for exactly one frame whose isStatic is true.
        return list.isEmpty() || (list.size() == 1 && ((ValueFrame) list.get(0)).isStatic());
    }

    public StyleBinder wrap(StyleBinder style) {
        return style;
    }

    public void updateTracks(MediaEntry entry) {
        FixedList entries = ListFactory.singletonOf(entry);
        // Throws ClassCastException unless this object is a PlayerEngine.
        PlayerEngine engine = (PlayerEngine) this;
        engine.verifyThread();
        ArrayList sources = new ArrayList<>();
        for (int i = 0; i < entries.size; i++) {
            MediaEntry item = (MediaEntry) entries.get(i);
            DashMediaSource$Factory factory = engine.mediaSourceFactory;
            // These getClass calls, and those below, throw NullPointerException when the factory
            // or localConfig is null.
            factory.getClass();
            item.localConfig.getClass();
            ManifestReader reader = new ManifestReader();
            List streamKeys = item.localConfig.streamKeys;
            // With stream keys, the reader is wrapped in a DelegatingHandler together with the
            // keys; with none, the plain reader is the parser.
            ContentParser parser = !streamKeys.isEmpty() ? new DelegatingHandler(14, reader, streamKeys) : reader;
            ChunkFactory chunkFactory = factory.Gwhvf7KG1kn2sYK1BuXbdAOO2sR5;
            FetchFactory fetchFactory = factory.o5zBcAdnVBZz2mmMk9T;
            LoaderFactory loaderFactory = factory.yISfTP2Kot5tqQGR2x9YG4vT;
            factory.IgDbonICBy5BeiDNUkTtSISgY1.getClass();
            item.localConfig.getClass();
            item.localConfig.getClass();
            ErrorPolicy errorPolicy = factory.k11Iwt8eCI0AxSrN7UDqflz4ka7T;
            long targetOffsetMs = factory.g0JXMIcFTmcWfrV;
            long startPositionUs = factory.cEMO0VOY2HNlQ;
            sources.add(new StreamingMediaSource(item, chunkFactory, parser, fetchFactory, loaderFactory,
                    errorPolicy, targetOffsetMs, startPositionUs));
        }
        engine.verifyThread();
        engine.resolveWindowIndex(engine.playbackInfo);
        engine.verifyThread();
        TimeUtils.usToMs(engine.getPositionUs(engine.playbackInfo));
        engine.pendingOperationCount++;
        ArrayList holders = engine.mediaHolders;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removing from the last index down keeps each ArrayList removal from shifting later
            // elements.
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            // Drop the removed indices from the shuffle order and shift the remaining ones down.
            ShuffleSequence shuffleOrder = engine.shuffleOrder;
            int[] shuffled = shuffleOrder.shuffled;
            int[] remaining = new int[shuffled.length - size];
            int removedCount = 0;
            // Example with size 2 and shuffled [3, 1, 0, 2]: 1 and 0 are dropped, 3 becomes 1 at
            // slot 0 and 2 becomes 0 at slot 1 (index 3 minus two removed), giving [1, 0];
            // negative entries are copied unchanged.
            for (int index = 0; index < shuffled.length; index++) {
                int entryIndex = shuffled[index];
                if (entryIndex >= 0 && entryIndex < size) {
                    removedCount++;
                } else {
                    int target = index - removedCount;
                    if (entryIndex >= 0) {
                        entryIndex -= size;
                    }
                    remaining[target] = entryIndex;
                }
            }
            // The new order's Random is seeded from the old one, so its sequence follows from the
            // old random state.
            long seed = shuffleOrder.random.nextLong();
            Random random = new Random(seed);
            engine.shuffleOrder = new ShuffleSequence(remaining, random);
        }
        ArrayList holderList = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            PlayableSource source = (PlayableSource) sources.get(i);
            boolean useLazyPreparation = engine.useLazyPreparation;
            SourceHolder holder = new SourceHolder(source, useLazyPreparation);
            holderList.add(holder);
            Object uid = holder.uid;
            MaskingSource maskingSource = holder.source;
            holders.add(i, new HolderSnapshot(uid, maskingSource));
        }
        engine.shuffleOrder = engine.shuffleOrder.withInsertedCount(holderList.size());
        ShuffleSequence shuffleOrder = engine.shuffleOrder;
        PlaylistTimeline timeline = new PlaylistTimeline(holders, shuffleOrder);
        boolean empty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        if (!empty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        // A result of -1 means the timeline has no first window, and the state change below is
        // then skipped.
        int firstIndex = timeline.getFirstIndex(false);
        PlaybackSnapshot masked = engine.maskTimelineAndPosition(engine.playbackInfo, timeline,
                engine.getPeriodPositionOrMask(timeline, firstIndex, -9223372036854775807L));
        int state = masked.state;
        // With a playable window the state becomes 2, otherwise 4.
        if (firstIndex != -1 && state != 1) {
            // Example: masked state 3, firstIndex 0 and windowCount 1 give 2; an empty timeline or
            // a firstIndex past windowCount gives 4.
            if (!timeline.isEmpty() && firstIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackSnapshot updated = PlayerEngine.withPlaybackState(masked, state);
        long positionUs = TimeUtils.msToUs(-9223372036854775807L);
        ShuffleSequence currentShuffleOrder = engine.shuffleOrder;
        // Message 17 carries the new holders, shuffle order, first index and position to the
        // internal player's handler, queued for that handler's thread rather than run here.
        engine.internalPlayer.handler.obtainMessage(17,
                new PlaylistUpdate(holderList, currentShuffleOrder, firstIndex, positionUs)).sendToTarget();
        // The third argument is true only when the period uid changed and the previous timeline
        // was not empty; the position comes from the updated snapshot.
        engine.updatePlaybackInfo(updated, 0,
                !engine.playbackInfo.periodId.periodUid.equals(updated.periodId.periodUid)
                && !engine.playbackInfo.timeline.isEmpty(), 4, engine.getPositionUs(updated), -1);
    }

    public void refresh() {
        // Value must be a ControllerHost, as set by the type 6 constructor, or this cast throws
        // ClassCastException.
        ControllerState holder = ((ControllerHost) this.value).controllerState;
        ControllerHost.checkInitialized(holder);
        holder.refresh();
    }

    @Override
    public String toString() {
        // Type 0 prints values=[a, b] for a non-empty list and an empty string for an empty one;
        // other types fall back to Object.toString.
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public PlayerStateHolder(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    public PlayerStateHolder(ControllerHost host) {
        this.type = 6;
        Checks.notNull(host);
        this.value = host;
    }

    public PlayerStateHolder() {
        this.type = 1;
        this.value = new ValueStore();
    }

    public abstract void prepare();

    public abstract void handlePayload(Payload payload);

    public abstract Rect getBoundsForHolder(PlayerStateHolder holder, Rect rect);

    public abstract void finish();

    public abstract int getCount();

    public abstract String getLabel();

    public abstract LayoutResult applyItems(LayoutResult result, List items);

    public abstract int getLimit();

    public abstract Rect getBoundsForIndex(int index, Rect rect);
}
