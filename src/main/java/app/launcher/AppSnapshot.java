/*
 * Holds thirteen dependencies in public final fields, each set once by the constructor from its
 * argument of the same name. The class has no methods, so users read the fields directly, and
 * nothing can reassign them after construction.
 */
package app.launcher;

import core.LayoutSettings;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 0): keeps the dependencies they
 * resolve for it.
 */
public final class AppSnapshot {
    public final CoroutineScope coroutineScope;
    public final MarkerInterface2 markerInterface2;
    public final Marker6 marker6;
    public final EventDaoProvider eventDaoProvider;
    public final FirstValue firstValue;
    public final FolderState folderState;
    public final LayoutSettings layoutSettings;
    public final ColorSettings colorSettings;
    public final BreakerStatus breakerStatus;
    public final TimeProvider timeProvider;
    public final TaskHandler taskHandler;
    public final NetworkState networkState;
    public final IconLoader3 iconLoader3;

    /**
     * Stores every argument as given, with no null checks, so a missing dependency shows up only
     * when some reader later uses that field. Keep this parameter order in step with the fields
     * when adding one, because the definition passes all thirteen by position.
     */
    public AppSnapshot(CoroutineScope coroutineScope, MarkerInterface2 markerInterface2, Marker6 marker6, EventDaoProvider eventDaoProvider, FirstValue firstValue, FolderState folderState, LayoutSettings layoutSettings, ColorSettings colorSettings, BreakerStatus breakerStatus, TimeProvider timeProvider, TaskHandler taskHandler, NetworkState networkState, IconLoader3 iconLoader3) {
        this.coroutineScope = coroutineScope;
        this.markerInterface2 = markerInterface2;
        this.marker6 = marker6;
        this.eventDaoProvider = eventDaoProvider;
        this.firstValue = firstValue;
        this.folderState = folderState;
        this.layoutSettings = layoutSettings;
        this.colorSettings = colorSettings;
        this.breakerStatus = breakerStatus;
        this.timeProvider = timeProvider;
        this.taskHandler = taskHandler;
        this.networkState = networkState;
        this.iconLoader3 = iconLoader3;
    }
}
