/*
 * Pairs an okio Sink to write into with an okio Source to read from.
 */
package app.launcher;

import okio.Sink;
import okio.Source;

public interface SyncSource {
   Sink getTarget();

   Source getResult();
}
