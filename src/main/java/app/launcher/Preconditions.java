package app.launcher;

import android.view.View;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public abstract class Preconditions {

  public static String appendSeparated(StringBuilder sb, String text, char separator) {
    sb.append(text);
    sb.append(separator);
    return sb.toString();
  }

  public static Padding createDefault(UploadTarget target) {
    return new Padding(3, 8);
  }
}
