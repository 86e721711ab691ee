package app.launcher;

import android.view.View;
import androidx.work.Data;
import androidx.work.WorkManager;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public abstract class Preconditions {

  public static String appendSeparated(StringBuilder sb, String text, char separator) {
    sb.append(text);
    sb.append(separator);
    return sb.toString();
  }

  /** The input of a work request the given WorkManager runs: the default, empty input. */
  public static Data createDefault(WorkManager workManager) {
    return Data.EMPTY;
  }
}
