/*
 * Mutable public-field record of a code, a URL and a long timestamp.
 */
package app.launcher;

import java.net.URL;

public final class ResponseStamp {
  public int code;
  public Object url;
  public long timestamp;

  public ResponseStamp(int n, URL uRL, long l) {
    this.code = n;
    this.url = uRL;
    this.timestamp = l;
  }

  /**
   * Leaves code and timestamp at zero and url null.
   */
  public ResponseStamp() {}
}
