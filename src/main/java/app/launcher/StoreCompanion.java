package app.launcher;

/** TimestampStore's companion; the store's constants are its static fields. */
public final class StoreCompanion {
}
