/*
 * Gathers the 25 collaborators that the details popup needs into one immutable object, so they can
 * be passed around as a single value. The constructor stores each parameter in the field of the
 * same position, with no checks and no defaults. Readers then take each field as they need it, and
 * AppOptionsBuilder receives the fields in the same order.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the details popup needs from the launcher, handed on as they are to its options builder
 * (AppOptionsBuilder, in the same order).
 */
public final class DetailsDeps {
    /**
     * Every field is final and public and is assigned only in the constructor, so a holder never
     * changes after construction. Readers take the fields directly; there are no getters.
     */
    public final TaskDispatcher dispatcher;
    public final ActionConstants actions;
    public final ProOfferSource proOffer;
    public final IteratorState iterator;
    public final WidgetRequestParams widgetLauncher;
    public final ItemSource workerScope;
    public final ThemeHost theme;
    public final ColorSettings colors;
    public final BreakerStatus breaker;
    public final IconRepository icons;
    public final SharedPreferences prefs;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final EventDaoProvider eventBus;
    public final ScreenProvider config;
    public final SchedulerHost services;
    public final ActionParams jobs;
    public final ContentFactory contentFactory;
    public final Navigator themeState;
    public final FirstValue firstValue;
    public final ErrorHandlerHost session;
    public final PrivateSpaceSettings handler;
    public final ListStore lifecycle;
    public final ActionFactory actionFactory;
    public final SurveyStepEight surveySteps;

    /**
     * The parameters are positional and several share broad roles, so callers must pass them in
     * exactly this order, because a swapped argument of a compatible type would go unnoticed.
     */
    public DetailsDeps(TaskDispatcher dispatcher, ActionConstants actions, ProOfferSource proOffer, IteratorState iterator,
                       WidgetRequestParams widgetLauncher, ItemSource workerScope, ThemeHost theme, ColorSettings colors,
                       BreakerStatus breaker, IconRepository icons, SharedPreferences prefs, CoroutineScope coroutineScope,
                       Context context, EventDaoProvider eventBus, ScreenProvider config, SchedulerHost services,
                       ActionParams jobs, ContentFactory contentFactory, Navigator themeState, FirstValue firstValue,
                       ErrorHandlerHost session, PrivateSpaceSettings handler, ListStore lifecycle,
                       ActionFactory actionFactory, SurveyStepEight surveySteps) {
        // The arguments are stored without any null checks, so a null collaborator only shows up
        // later, when something that reads that field uses it.
        this.dispatcher = dispatcher;
        this.actions = actions;
        this.proOffer = proOffer;
        this.iterator = iterator;
        this.widgetLauncher = widgetLauncher;
        this.workerScope = workerScope;
        this.theme = theme;
        this.colors = colors;
        this.breaker = breaker;
        this.icons = icons;
        this.prefs = prefs;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.eventBus = eventBus;
        this.config = config;
        this.services = services;
        this.jobs = jobs;
        this.contentFactory = contentFactory;
        this.themeState = themeState;
        this.firstValue = firstValue;
        this.session = session;
        this.handler = handler;
        this.lifecycle = lifecycle;
        this.actionFactory = actionFactory;
        // The assignments have no order dependency between them, because no field is derived from
        // another and nothing is computed or validated during construction.
        this.surveySteps = surveySteps;
    }
}
