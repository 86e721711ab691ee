/*
 * Holds six collaborators passed in once at construction and exposed as final public fields, so
 * none can be replaced after creation; the constructor stores each argument as given without null
 * checks.
 */
package app.launcher;

public final class ServiceHolder {
    public final NodeDependencies scheduler;
    public final ActivityHost converter;
    public final SearchEnvironment dispatcher;
    public final IntegrationStateProvider store;
    public final ColorSettings executor;
    public final SurveyStepTwentyTwo logger;

    public ServiceHolder(NodeDependencies scheduler, ActivityHost converter, SearchEnvironment dispatcher, IntegrationStateProvider store, ColorSettings executor, SurveyStepTwentyTwo logger) {
        this.scheduler = scheduler;
        this.converter = converter;
        this.dispatcher = dispatcher;
        this.store = store;
        this.executor = executor;
        this.logger = logger;
    }
}
