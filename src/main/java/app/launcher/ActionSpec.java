package app.launcher;

import android.view.View;

/**
 * What a tap on a tile list's row does with the row (BaseTileAdapter.attachAction); kind picks it.
 * Kind 5: the agenda's weather error row runs its action.
 */
public final class ActionSpec {
    public final int kind;

    public ActionSpec(int kind) {
        this.kind = kind;
    }

    public void run(View view, ListItem2 item) {
        if (this.kind != 5) {
            throw new IllegalStateException("No row action of kind " + this.kind);
        }
        ((WeatherErrorItem) item).data.invoke(view);
    }
}
