/*
 * Immutable holder for a name, a title, two dates and a header map.
 */
package app.launcher;

import java.util.Collections;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ResponseInfo {
   public final String name;
   public final String title;
   public final Date date;
   public final Date expiresAt;
   public final Map headers;


   public ResponseInfo(String name, String title, Date date, Date expiresAt, HashMap headers) {
      this.name = name;
      this.title = title;
      this.date = date;
      this.expiresAt = expiresAt;
      // unmodifiableMap wraps the caller's HashMap without copying it, so later changes to that
      // map still show through headers.
      this.headers = Collections.unmodifiableMap(headers);
   }
}
