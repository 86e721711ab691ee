package app.launcher;

/**
 * A unit of work run against the event store (one transaction), returning its result.
 */
public interface StoreWork {
    Object compute();
}
