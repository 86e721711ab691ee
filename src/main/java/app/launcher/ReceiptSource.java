package app.launcher;

/**
 * The purchase receipts as the base module binds them (the upload service, SetupFunction case 12).
 */
public interface ReceiptSource {
}
