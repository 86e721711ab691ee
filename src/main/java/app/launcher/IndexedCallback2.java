/*
 * One-method callback receiving a ProgressItem together with an int index.
 */
package app.launcher;

public interface IndexedCallback2 {
  void onProgress(ProgressItem item, int index);
}
