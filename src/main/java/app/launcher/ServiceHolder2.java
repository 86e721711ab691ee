/*
 * Holds five collaborators in public final fields set once by the constructor. It has no logic of
 * its own, and the references cannot be swapped after construction.
 */
package app.launcher;

public final class ServiceHolder2 {
    public final ItemState functionFactory;
    public final BreakerStatus constantRegistry;
    public final SurveyAnswerSetterEight answerSetter;
    public final LayoutAction dataConverter;
    public final Navigator configuration;

    public ServiceHolder2(ItemState functionFactory, BreakerStatus constantRegistry, SurveyAnswerSetterEight answerSetter, LayoutAction dataConverter, Navigator configuration) {
        this.functionFactory = functionFactory;
        this.constantRegistry = constantRegistry;
        this.answerSetter = answerSetter;
        this.dataConverter = dataConverter;
        this.configuration = configuration;
    }
}
