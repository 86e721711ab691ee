/*
 * On each invocation, passes a fixed help-article address to openUrl with the dialog's context,
 * ignores its argument, and returns Unit.
 */
package app.launcher;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HelpLinkFunction implements Function1 {
  public final int id;
  public final DialogBuilder dialog;

  public HelpLinkFunction(DialogBuilder dialog, int i) {
    this.id = i;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object it) {
    // The id 0 case and every other id open the same address; the two branches differ only in how
    // the string is built.
    switch (this.id) {
        case 0:
            ByteArrayFormatter.openUrl(this.dialog.context, "https://help.app-support.example/article/146-invite-terms");
            break;
        default:
            Context context = this.dialog.context;
            String link = "https://help.app-support.example" + "/article/146-invite-terms";
            ByteArrayFormatter.openUrl(context, link);
            break;
    }
    return Unit.INSTANCE;
  }
}
