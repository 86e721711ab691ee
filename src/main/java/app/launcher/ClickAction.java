/*
 * Function1 click callback that passes one of two strings from its Source to Logger.log with the
 * stored context and then calls the listener's onComplete. The mode chosen at construction picks
 * the string, and the Kotlin Unit singleton is returned.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function1 {
    public final int mode;
    public final Context context;
    public final Source source;
    public final ItemListener listener;

    public ClickAction(Context context, Source source, ItemListener listener, int mode) {
        this.mode = mode;
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.mode;
        View view2 = (View) view;
        // Mode 0 reads source.text; any other mode, such as 1 or -1, reads source.value.
        switch (i) {
            case 0:
                String str = this.source.text;

                Logger.log(this.context, str);
                // onComplete runs after the log call in both branches.
                this.listener.onComplete();

                return kotlin.Unit.INSTANCE;
            default:
                String str2 = this.source.value;

                Logger.log(this.context, str2);
                this.listener.onComplete();
                
                return kotlin.Unit.INSTANCE;
        }
    }
}
