/*
 * Holds one batch: a raw item list stored without copying, its page source, an index and a
 * timestamp, all fixed at construction.
 */
package app.launcher;

import java.util.ArrayList;

public final class Batch {

  public final ArrayList items;
  public final PageSource source;

  public final long timestamp;

  public final int index;

  public Batch(ArrayList items, PageSource source, int index, long timestamp) {
    this.items = items;
    this.source = source;
    this.index = index;
    this.timestamp = timestamp;
  }

}
