/*
 * Holds seven collaborators handed in once through the constructor; each sits in a public final
 * field, so readers take them directly and none can be swapped after construction.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 1): keeps the dependencies they
 * resolve for it.
 */
public final class FolderState {
    public final Application2 application2;
    public final IteratorState iteratorState;
    public final WidgetSelector widgetSelector;
    public final ComponentBundle componentBundle;
    /**
     * The scope is kept, not created here, so its lifetime stays with whoever supplies it; nothing
     * in this class cancels it.
     */
    public final CoroutineScope coroutineScope;
    public final WidgetRepository widgetRepository;
    public final IntegrationStateProvider integrationStateProvider;

    /**
     * Stores each argument as given, with no null check, so a null dependency shows up only when
     * some reader of that field uses it.
     */
    public FolderState(Application2 application2, IteratorState iteratorState, WidgetSelector widgetSelector, ComponentBundle componentBundle, CoroutineScope coroutineScope, WidgetRepository widgetRepository, IntegrationStateProvider integrationStateProvider) {
        this.application2 = application2;
        this.iteratorState = iteratorState;
        this.widgetSelector = widgetSelector;
        this.componentBundle = componentBundle;
        this.coroutineScope = coroutineScope;
        this.widgetRepository = widgetRepository;
        this.integrationStateProvider = integrationStateProvider;
    }
}
