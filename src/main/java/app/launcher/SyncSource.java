package app.launcher;

/**
 * Source exposing a sync target timeout and its result.
 */
public interface SyncSource {
   Timeout getTarget();

   Result getResult();
}
