package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a search result row, run with the tapped view; kind picks what it opens. 11: the
 * data-saver setting of the launcher (its data use while data saver is on), from the web section's
 * notice. Other kinds are not written yet.
 */
public final class SourceAction implements Function1<Object, Object> {
    public final int kind;
    public final Object payload;

    public SourceAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 11: {
                WebSuggestionsSource source = (WebSuggestionsSource) this.payload;
                Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                        Uri.parse("package:" + source.context.getPackageName()));
                AndroidCompat.startActivityOrShowError(intent, source.context, (View) view);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No search result action of kind " + this.kind);
        }
    }
}
