package app.launcher

/**
 * Keeps the widget ids claimed by additions that are still running.
 */
interface InFlightClaimLedger
