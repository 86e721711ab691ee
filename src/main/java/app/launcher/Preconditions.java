/*
 * Resolves and calls a named member of a script object, with a built-in hasOwnProperty check as
 * the fallback, plus two small string and work-input helpers.
 */
package app.launcher;

import android.view.View;
import androidx.work.Data;
import androidx.work.WorkManager;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public abstract class Preconditions {

  public static ScriptValue invokeMember(ScriptObject v, ScriptString key, GlyphAtlas scope, ArrayList args) {
    String name = key.asString();
    if (v.hasProperty(name)) {
      ScriptValue member = v.get(name);
      if (member instanceof ScriptFunction) {
        return ((ScriptFunction) member).call(scope, args);
      }
      throw new IllegalArgumentException(MessageBuilder.concatStrings(name, " is not a function"));
    }

    // A real property always wins, so hasOwnProperty is handled here only when the object has no
    // member of that name.
    if (!"hasOwnProperty".equals(name)) {
      throw new IllegalArgumentException(AppUtils.concatTwo("Object has no function ", name));
    }

    ArgChecks.checkArgs(1, "hasOwnProperty", args);
    ScriptValue arg = (ScriptValue) args.get(0);
    String utf16 = ((ScriptRuntime) scope.runtime).lookupProperty(scope, arg).asString();
    return v.hasProperty(utf16) ? ScriptValue.TRUE : ScriptValue.FALSE;
  }

  /**
   * Returns the builder's whole contents, not just the appended text: "a," with "b" and ',' gives
   * "a,b,".
   */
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
