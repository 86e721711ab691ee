package app.launcher

/**
 * What the usage breaker controller builds the leisure-app screen ([UsageBreakerFragment]) with,
 * in the screen's constructor order after its first flag (PromptActions.applyUsagePrompt).
 */
class TaskHandler(
    @JvmField val usageTitle: UsageWatcher,
    @JvmField val usageSummary: BrowserStateSource,
    @JvmField val usageIcon: PageTitleClassifier,
    @JvmField val usageLevel: EventDaoProvider,
    @JvmField val usageEnabled: Application,
)
