package app.launcher;

/** Where a Batch's page of items came from; no caller reads a member of it. */
public interface PageSource {
}
