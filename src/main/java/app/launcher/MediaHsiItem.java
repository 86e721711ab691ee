/*
 * Shows one media session as a home-screen tile with title, subtitle, artwork, a play/pause button
 * and skip buttons, driven by the session's MediaController. The constructor copies the
 * controller, transport controls and delegate from the PlayerSession, seeds the description and
 * play state, then registers a PlaybackCallback and a theme listener. Playback changes go through
 * updatePlaybackState, which keeps isPlaying and asks the HomeScreen adapter to redraw through
 * scrollToCurrent. bind handles clicks, and bindContent pushes text and the play icon into a
 * NotificationTileViewModel before launching an ArtworkBlock coroutine. The static loadArtwork and
 * showArtwork decode artwork and hand it to the tile's CenterCropDrawable.
 */
package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.theming.ThemeManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class MediaHsiItem extends ListItem3 implements HomeItem, ThemeChangeListener {
    public static final MediaHsiItemCompanion Companion = new MediaHsiItemCompanion();
    /**
     * loadArtwork tries these metadata keys in this order and stops at the first one that decodes,
     * so album art wins over general art, and general art wins over the display icon.
     */
    public static final String[] artworkUriKeys = {"android.media.metadata.ALBUM_ART_URI", "android.media.metadata.ART_URI", "android.media.metadata.DISPLAY_ICON_URI"};
    
    // Fields
    public final int itemType;
    public final PlayerSession host;
    public final HomeScreen adapter;
    public final ScreenNavigator itemAnimator;
    public final Context context;
    public final DeviceStateProvider dispatcher;
    public final Navigator settings;
    public final CoroutineScope coroutineScope;
    public final ItemStore itemStore;
    public final boolean canSwipe;
    public final LayoutConfig analytics;
    public final int spanSize;
    public final MediaController mediaController;
    public final int maxItems;
    public final MediaController.TransportControls transportControls;
    public final SpringConfig enterAnimation = new SpringConfig(1.0f);
    public final SpringConfig hiddenAnimation = new SpringConfig(0.0f);
    public final SpringConfig pressAnimation = new SpringConfig(0.0f);
    public NotificationItem controlsDelegate;
    public MediaDescription description;
    /**
     * A Boolean rather than a boolean, so it can hold null. bind and bindContent compare it with
     * TRUE, which treats null as not playing. updatePlaybackState treats null as different from
     * any new state.
     */
    public Boolean isPlaying = true;
    /**
     * bindContent compares this bitmap with the one already in the tile's drawable to skip
     * redundant redraws.
     */
    public Bitmap albumArt;
    public ArtworkTask artworkJob;
    public kotlinx.coroutines.Job snackbar;
    public final ProfileAppsPresenter playbackTracker;
    /**
     * lastNextClick and lastPreviousClick hold SystemClock.elapsedRealtime values set by skip, and
     * stay 0 until the first click. bindContent compares them to decide whether to show a button.
     */
    public long lastNextClick;
    public long lastPreviousClick;
    /**
     * Checked against a 300 ms window in bindContent to decide whether the artwork change
     * animates.
     */
    public long lastRenderTime;
    public final PlaybackCallback callback;
    
    // Constructor
    public MediaHsiItem(PlayerSession host, HomeScreen adapter, ScreenNavigator itemAnimator, Context context, 
                       DeviceStateProvider dispatcher, Navigator settings, CoroutineScope coroutineScope, 
                       ItemStore itemStore, ProfileAppsPresenter playbackTracker, LayoutConfig analytics) {
        super(45);
        TileKindException.Companion.getClass();
        
        this.host = host;
        this.adapter = adapter;
        this.itemAnimator = itemAnimator;
        this.context = context;
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.coroutineScope = coroutineScope;
        this.itemStore = itemStore;
        this.playbackTracker = playbackTracker;
        this.analytics = analytics;
        // Controller, item count, transport controls and delegate all come from the host session.
        // transportControls is fetched once and reused for every button press.
        this.mediaController = host.mediaController;
        this.maxItems = host.maxItems;
        this.transportControls = mediaController.getTransportControls();
        this.controlsDelegate = host.controlsDelegate;
        this.canSwipe = true;
        this.itemType = 6;
        this.spanSize = 3;
        
        // Without metadata the description stays null, and bindContent then shows empty title and
        // subtitle strings.
        MediaMetadata metadata = mediaController.getMetadata();
        this.description = metadata != null ? metadata.getDescription() : null;
        
        // The enter spring is twice as stiff as the hidden one (400 against 200). The press spring
        // has the lowest damping ratio of the three.
        enterAnimation.setDampingRatio(0.6f);
        enterAnimation.setStiffness(400.0f);
        hiddenAnimation.setDampingRatio(0.6f);
        hiddenAnimation.setStiffness(200.0f);
        pressAnimation.setDampingRatio(0.55f);
        pressAnimation.setStiffness(200.0f);
        
        // The callback must exist before registerCallback below, which hands it to the controller.
        this.callback = new PlaybackCallback(this);
        
        PlaybackState state = mediaController.getPlaybackState();
        // Seeds isPlaying from the current state with false, so no adapter notification is sent
        // while the item is still being built.
        if (state != null) {
            updatePlaybackState(state, false);
        }
        
        // Registered only after seeding, so later state changes reach the item through the
        // callback.
        mediaController.registerCallback(callback);
        
        ((ThemeManager) settings).listeners.addListener(this);
    }
    
    // Decodes the first local artwork URI (content, resource or file) found in the session metadata
    public static final LoadedArtwork loadArtwork(MediaHsiItem item) {
        // Without ImageDecoder support on the platform no artwork is loaded and the caller gets
        // null.
        if (!Platform.supportsImageDecoder) {
            return null;
        }
        MediaMetadata metadata = item.mediaController.getMetadata();
        if (metadata == null) {
            return null;
        }
        // A key whose value is missing or empty is skipped. An undecodable URI also falls through
        // to the next key.
        for (String key : artworkUriKeys) {
            String value = metadata.getString(key);
            if (value == null || value.length() == 0) {
                continue;
            }
            Uri uri = Uri.parse(value);
            String scheme = uri.getScheme();
            Bitmap bitmap = null;
            // Only content, android.resource and file URIs are decoded through the content
            // resolver. Any other scheme, or a URI with no scheme, leaves the bitmap null.
            if (scheme != null && (StringCompare.equals(scheme, "content", false)
                    || StringCompare.equals(scheme, "android.resource", false)
                    || StringCompare.equals(scheme, "file", false))) {
                ImageDecoder.Source source = ImageDecoder.createSource(item.context.getContentResolver(), uri);
                try {
                    // A decode failure is logged and treated as no bitmap, so the loop goes on to
                    // the next key instead of failing the whole load.
                    bitmap = ImageDecoder.decodeBitmap(source, new SoftwareAllocatorListener());
                } catch (IOException | RuntimeException e) {
                    Logger3.logger.error(e, "Unable to load bitmap");
                    bitmap = null;
                }
            }
            // The first successful bitmap is returned. Null is returned when no key yields one.
            if (bitmap != null) {
                return new LoadedArtwork(bitmap);
            }
        }
        return null;
    }
    
    /**
     * Returns COROUTINE_SUSPENDED when the drawable's setBitmap suspends, otherwise Unit, so it
     * can be driven from a coroutine through the continuation.
     */
    public static final Object showArtwork(MediaHsiItem item, NotificationTileViewModel tileViewModel, Bitmap bitmap,
                                           boolean animate, boolean reverse, Resumable continuation) {
        // The tile's artwork ImageView must hold a CenterCropDrawable, or this cast throws.
        CenterCropDrawable drawable = (CenterCropDrawable) tileViewModel.artwork.getDrawable();
        MediaDescription description = item.description;
        // The media id, or else the media or icon URI, identifies the artwork
        Object artworkKey = null;
        if (description != null) {
            String mediaId = description.getMediaId();
            if (mediaId != null) {
                artworkKey = mediaId;
            } else {
                Uri uri = null;
                // Example: an id of "abc" gives the key "abc". With no id, the media URI is used
                // when the platform flag allows it, and otherwise the icon URI. With no
                // description at all, the key is null.
                if (Platform.supportsMediaUri) {
                    uri = description.getMediaUri();
                }
                if (uri == null) {
                    uri = description.getIconUri();
                }
                artworkKey = uri;
            }
        }
        // The artwork key travels with the bitmap so the drawable receives both together.
        Object result = drawable.setBitmap(bitmap, artworkKey, animate, reverse, continuation);
        // The suspension marker is passed up unchanged so the caller's coroutine suspends too.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Forces software allocation so the decoded bitmap lives in ordinary memory instead of a
     * hardware buffer.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE
        decoder.setAllocator(1);
    }
    
    /**
     * When the delegate is clearable, the result is whatever dismiss returns. Otherwise playback
     * is stopped and the session is recorded in the listener's MediaSessionTracker.
     */
    @Override
    public boolean isSelectable(int position) {
        if (controlsDelegate.isClearable) {
            return controlsDelegate.dismiss(dispatcher);
        }
        
        // stop is sent before the listener lookup, so playback stops even when the method later
        // returns false.
        transportControls.stop();
        
        BadgeSetting badgeSetting = (BadgeSetting) dispatcher;
        badgeSetting.getClass();
        
        NotificationListener.Companion.getClass();
        // With no listener instance, the problem is logged and false is returned. The tracker is
        // left untouched.
        NotificationListener listener = ListenerHolder.get();
        
        if (listener == null) {
            ErrorLogger.log(new IllegalStateException("Listener is null"));
            return false;
        }
        
        MediaSessionTracker state = listener.sessionTracker;
        
        String packageName = mediaController.getPackageName();
        Set<String> packageNames = state.packageNames;
        
        // The tracker's sets are replaced by enlarged copies instead of being changed in place.
        // LinkedHashSet keeps the existing order, puts the new entry last and ignores a duplicate.
        Set<String> newPackageNames = new LinkedHashSet<>(CollectionSizes.mapCapacity(packageNames.size() + 1));
        newPackageNames.addAll(packageNames);
        newPackageNames.add(packageName);
        state.packageNames = newPackageNames;
        
        Set<MediaController> controllers = state.controllers;
        Set<MediaController> newControllers = new LinkedHashSet<>(CollectionSizes.mapCapacity(controllers.size() + 1));
        newControllers.addAll(controllers);
        newControllers.add(mediaController);
        state.controllers = newControllers;
        
        // The callback is bound to this tracker and controller so the tracker hears later changes
        // of this session.
        MediaController.Callback mediaCallback = new MediaStateCallback(state, mediaController);
        mediaController.registerCallback(mediaCallback);
        
        // The session list is recomputed from the tracker's own sessions now that both sets
        // include this controller.
        state.updateSessions(state.sessions);
        
        return true;
    }
    
    @Override
    public boolean handleClick(ResourceLoader resourceLoader, IconSource iconSource, View view) {
        // Looks up this item's info by its navigator and dispatches a BreakerEvent with false. The
        // click is always reported as handled.
        ItemInfo itemInfo = itemStore.lookup(itemAnimator);
        BreakerHost breakerHost = itemInfo.host;
        BreakerEvent breakerEvent = new BreakerEvent(false, itemInfo);
        ((AppCompatHost) breakerHost).dispatch(breakerEvent);
        return true;
    }
    
    @Override
    public int compareWith(HomeItem other) {
        // Both compare methods use the same helper, so ordering is consistent. compareTo throws
        // ClassCastException for an argument that is not a HomeItem.
        return AppUtils.compareItems(this, other);
    }
    
    @Override
    public int compareTo(Object other) {
        return AppUtils.compareItems(this, (HomeItem) other);
    }
    
    @Override
    public int getItemType() {
        return itemType;
    }
    
    @Override
    public int getSpanSize() {
        return spanSize;
    }
    
    @Override
    public boolean isCollapsible() {
        // canSwipe is set to true in the constructor and never changed.
        return canSwipe;
    }
    
    @Override
    public void onBind() {
        // Empty implementation
    }
    
    @Override
    public void onSelectionChanged(int position, boolean selected) {
        // Empty implementation
    }
    
    @Override
    public void onRecycled() {
        // Empty implementation
    }
    
    @Override
    public void bind(LauncherConfig itemHolder, IconSource iconSource, View view) {
        // The switch is on the id of the clicked child view. Every branch falls through to the
        // analytics event at the end.
        View itemView = iconSource.itemView;
        int viewId = view.getId();
        final MediaHsiItem finalThis = this;
        
        switch (viewId) {
            case R.id.action_play: {
                // The toggle uses the cached isPlaying. This branch does not change isPlaying
                // itself.
                boolean isPlaying = ValueUtils.areEqual(finalThis.isPlaying, Boolean.TRUE);
                if (isPlaying) {
                    finalThis.transportControls.pause();
                } else {
                    finalThis.transportControls.play();
                }

                // Velocities for the spring animations, derived from the minimum fling velocity
                float playVelocity = -((float) ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity()) * 0.05f;
                // Example: a minimum fling velocity of 50 px/s gives a play velocity of -2.5 and
                // an exit velocity of -125.
                float exitVelocity = -((float) ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity()) * 2.5f;

                final NotificationTileViewModel tileViewModel = (NotificationTileViewModel) iconSource;
                final ImageView iconView = tileViewModel.icon;
                final ImageView actionIconView = tileViewModel.badge;

                // The pressed button springs toward 1.0 on two properties with the enter spring
                // and the small play velocity.
                EdgeBounds iconMotion = new EdgeBounds(
                        view,
                        (DialogSections) EdgeBounds.FIRST);
                iconMotion.getSpring = enterAnimation;
                iconMotion.add = playVelocity;
                iconMotion.set(1.0f);

                EdgeBounds actionIconMotion = new EdgeBounds(
                        view,
                        (DialogSections) EdgeBounds.SECOND);
                actionIconMotion.getSpring = enterAnimation;
                actionIconMotion.add = playVelocity;
                actionIconMotion.set(1.0f);

                // The icon and badge spring toward 0 with the hidden spring, pushed in opposite
                // directions (+125 and -125 in the example above).
                EdgeBounds hiddenIconMotion = new EdgeBounds(
                        iconView,
                        (DialogSections) EdgeBounds.THIRD);
                hiddenIconMotion.getSpring = hiddenAnimation;
                hiddenIconMotion.add = -exitVelocity;
                hiddenIconMotion.set(0.0f);

                EdgeBounds hiddenActionIconMotion = new EdgeBounds(
                        actionIconView,
                        (DialogSections) EdgeBounds.THIRD);
                hiddenActionIconMotion.getSpring = hiddenAnimation;
                hiddenActionIconMotion.add = exitVelocity;
                hiddenActionIconMotion.set(0.0f);
                break;
            }

            case R.id.action_skip_next:
                finalThis.skip(itemView, true);
                break;

            case R.id.action_skip_previous:
                finalThis.skip(itemView, false);
                break;

            default: {
                SurveyStepNineteen surveyStep = org.koin.java.KoinJavaComponent.get(SurveyStepNineteen.class);

                // Handle app selection
                AppTarget target = finalThis.controlsDelegate.packageUser;
                surveyStep.onAppSelected(target);

                // Try launching content first
                boolean launched = finalThis.controlsDelegate.launchContent(finalThis.dispatcher, view, false);
                if (!launched) {
                    // Try session activity
                    PendingIntent sessionActivity = finalThis.mediaController.getSessionActivity();
                    if (sessionActivity == null || !PinRequestReader.tryHandle(finalThis.context, view, sessionActivity, null)) {
                        // Otherwise handle the click in a coroutine
                        PlayClickBlock playClickBlock = new PlayClickBlock(finalThis, null, 0);
                        LaunchDefaults.launch$default(finalThis.coroutineScope, null, null, playClickBlock, 3, null);
                    }
                }
                break;
            }
        }

        // Logged for every click handled here, skips included.
        Analytics.logEvent("interact_media_hsi");
    }
    
    @Override
    public void bindContent(IconSource iconSource) {
        // Only NotificationTileViewModel tiles are supported. Any other tile fails the
        // requirement.
        if (!(iconSource instanceof NotificationTileViewModel)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        
        final MediaHsiItem finalThis = this;
        
        Bitmap albumArtBitmap = finalThis.albumArt;
        
        // Convert title and artist to strings
        String title;
        CharSequence titleSequence = finalThis.description != null 
            ? finalThis.description.getTitle() 
            : null;
        if (titleSequence != null) {
            title = DateRangeUtil.toText(titleSequence);
        } else {
            title = null;
        }
        // A missing title or subtitle becomes "", so the text comparison below works on non-null
        // strings.
        title = title != null ? title : "";
        
        String artist;
        CharSequence artistSequence = finalThis.description != null 
            ? finalThis.description.getSubtitle() 
            : null;
        if (artistSequence != null) {
            artist = DateRangeUtil.toText(artistSequence);
        } else {
            artist = null;
        }
        artist = artist != null ? artist : "";
        
        // Determine play/pause state
        boolean playPauseStart = ValueUtils.areEqual(finalThis.isPlaying, Boolean.TRUE);
        final NotificationTileViewModel tileViewModel = (NotificationTileViewModel) iconSource;
        // isPlaying true selects playDrawable, and anything else, including null, selects
        // pauseDrawable.
        tileViewModel.actionIcon.setImageDrawable(playPauseStart ? tileViewModel.playDrawable : tileViewModel.pauseDrawable);
        
        // Check if we need to update
        if (albumArtBitmap != null) {
            CenterCropDrawable currentDrawable = (CenterCropDrawable) tileViewModel.artwork.getDrawable();
            boolean isNewArtwork = !ValueUtils.areEqual(currentDrawable.bitmap, albumArtBitmap);
            if (!isNewArtwork && ValueUtils.areEqual(tileViewModel.titleView.getText(), title)) {
                CharSequence currentArtist = tileViewModel.subtitleView.getText();
                if (ValueUtils.areEqual(currentArtist, artist)) {
                    return;
                }
            }
        }
        
        // Timing logic
        LayoutConfigImpl layoutConfigImpl = (LayoutConfigImpl) finalThis.analytics;
        layoutConfigImpl.getClass();
        
        long currentTime = SystemClock.elapsedRealtime();
        long lastRender = finalThis.lastRenderTime;
        // Animation is turned off when isWithin accepts the last render time as inside the 300 ms
        // window.
        boolean withinRenderDelay = ErrorLogger.isWithin(lastRender, 300L, currentTime);
        boolean shouldAnimate = !withinRenderDelay;
        
        long lastPrevious = finalThis.lastPreviousClick;
        boolean withinPreviousDelay = ErrorLogger.isWithin(lastPrevious, 5000L, currentTime);
        // Example: previous pressed at 10,000 ms, next at 8,000 ms, now 12,000 ms. The previous
        // press is within 5,000 ms and later than next, so showButton is true.
        boolean showButton = withinPreviousDelay && finalThis.lastPreviousClick > finalThis.lastNextClick;
        
        // Start coroutine and store job
        ArtworkBlock artworkBlock = new ArtworkBlock(iconSource, title, artist, shouldAnimate, finalThis, showButton, albumArtBitmap, null);
        // The new job starts before the old one is cancelled.
        kotlinx.coroutines.Job job = 
            LaunchDefaults.launch$default(finalThis.coroutineScope, null, null, artworkBlock, 3, null);
        
        // Cancel previous job if exists
        kotlinx.coroutines.Job previousJob = tileViewModel.snackbarController;
        // The job is kept on the view model, not on this item, so the next bindContent on the same
        // tile cancels it whichever item binds.
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        
        tileViewModel.snackbarController = job;
    }
    
    @Override
    public int getPriority() {
        return 0;
    }
    
    
    public void skip(View view, boolean forward) {
        // Next and previous swap in right-to-left layouts
        boolean useReverse = forward ^ ScopeProvider.isRtl;
        
        LayoutConfig layoutConfig = analytics;
        
        // Example: forward in a left-to-right layout skips to next. Forward in a right-to-left
        // layout skips to previous.
        if (useReverse) {
            transportControls.skipToNext();
            ((LayoutConfigImpl) layoutConfig).getClass();
            // Only the timestamp of the direction actually sent is updated. bindContent reads
            // these timestamps.
            lastNextClick = SystemClock.elapsedRealtime();
        } else {
            transportControls.skipToPrevious();
            ((LayoutConfigImpl) layoutConfig).getClass();
            lastPreviousClick = SystemClock.elapsedRealtime();
        }
        
        // Animate bounce effect
        ViewConfiguration viewConfig = ViewConfiguration.get(view.getContext());
        float velocity = -((float) viewConfig.getScaledMinimumFlingVelocity()) * 5.0f;
        // Example: with a minimum fling velocity of 50, next gives +250 and previous gives -250,
        // so the bounce follows the skip direction.
        float finalVelocity = useReverse ? -velocity : velocity;
        
        EdgeBounds springAnimation = new EdgeBounds(view, (DialogSections) EdgeBounds.THIRD);
        springAnimation.getSpring = pressAnimation;
        springAnimation.add = finalVelocity;
        springAnimation.set(0.0f);
    }
    
    @Override
    public void clearArtwork() {
        // Drops the artwork job reference, then calls scrollToCurrent(false), which removes this
        // item from the adapter when it is found.
        this.artworkJob = null;
        scrollToCurrent(false);
    }
    
    public void scrollToCurrent(boolean selectAdapterPosition) {
        HomeScreen homeScreen = this.adapter;
        GlanceAdapterBase adapterHelper = homeScreen.adapter;
        
        // The list changes only while it shows the home rows and only when this item is found in them.
        if (homeScreen.isEditMode()) {
            // A negative index means this item is not among the widgets, and nothing is changed.
            int index = ListUtils.findIndex(homeScreen.widgets, this, homeScreen.gridSpec);
            if (index >= 0) {
                if (selectAdapterPosition) {
                    // Notify change for position
                    Integer payload = 2;
                    // A single-item change with payload 2 redraws this row in place instead of
                    // rebinding the whole list.
                    adapterHelper.notifyItemRangeChanged(index, 1, payload);
                } else {
                    // With false, the row is removed from the adapter instead of refreshed.
                    adapterHelper.removeAt(index);
                }
            }
        }
    }
    
    public void updatePlaybackState(PlaybackState state, boolean selectAdapterPosition) {
        boolean playing = false;
        
        // Buffering (6) keeps the previous play state
        int stateValue = state.getState();
        if (stateValue != 6) {
            // Example: STATE_PAUSED (2) gives false. Any state other than 3 or 6 counts as not
            // playing.
            playing = stateValue == 3; // STATE_PLAYING = 3
            Boolean currentPlayingState = isPlaying;
            
            // Only a real change, or a null previous value, updates isPlaying. This prevents
            // repeated callbacks from redrawing the row.
            if (currentPlayingState == null || !currentPlayingState.equals(Boolean.valueOf(playing))) {
                isPlaying = Boolean.valueOf(playing);
                
                // The constructor passes false here, so the adapter is notified only for updates
                // after construction.
                if (selectAdapterPosition) {
                    scrollToCurrent(true);
                }
            }
        }
    }
    
    @Override
    public String toString() {
        // Returns a fixed string that carries no session state.
        return "Mhsi()";
    }
}
