package app.launcher;

/**
 * The kinds of pro plan the store sells: a one-off lifetime purchase or a subscription.
 */
public enum ProPlan {
    PRO_LIFETIME,
    PRO_SUBSCRIPTION
}
