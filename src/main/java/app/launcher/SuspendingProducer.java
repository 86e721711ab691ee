/*
 * Holds what is needed to start a ProducerCoroutine and, while being built, changes the
 * navigator's screen and binds itself to the given host. resolve creates the coroutine from the
 * config's context, capacity and overflow policy.
 */
package app.launcher;

public final class SuspendingProducer extends CoroutineImpl {
    public final BreakerHost scope;
    public final ScreenNavigator sink;
    public final ProducerConfig config;
    public final TermsAcceptanceManager owner;
    public final ActionListener parent;

    public SuspendingProducer(BreakerHost onComplete, ScreenNavigator onRejection, ProducerConfig config, TermsAcceptanceManager owner) {
        this.scope = onComplete;
        this.sink = onRejection;
        this.config = config;
        this.owner = owner;
        ActionListener parentJob = owner.migrationVersion;
        // Taken from the owner's migrationVersion and may be null.
        this.parent = parentJob == null ? null : parentJob;
        TransitionFactory transitionFactory = onRejection.transitionFactory;
        // Construction has side effects: it sets a new transition screen, then marks the navigator
        // inactive, and only afterwards binds this object to the host.
        onRejection.setScreen(new ScreenTransition(transitionFactory.transition));
        onRejection.isActive = false;
        CoreUtils.bindValue(onComplete, this);
    }

    @Override
    public Object resolve(CoroutineScope2 scope, CompletionHandle completion) {
        return new ProducerCoroutine(scope, this, this.config.context, this.config.capacity, this.config.onBufferOverflow);
    }

}
