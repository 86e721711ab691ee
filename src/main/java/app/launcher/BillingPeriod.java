package app.launcher;

/**
 * How often a plan is billed; PurchasePlanSheet picks its period text by the ordinal: month, year,
 * once.
 */
public enum BillingPeriod {
    MONTHLY,
    YEARLY,
    LIFETIME
}
