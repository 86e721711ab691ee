package app.launcher;

/**
 * The billing store the purchase scope is built with (ComponentFactory case 28).
 */
public interface BillingStore {
}
