package app.launcher;

import common.DialogUtils;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A dialog the screen host shows (CoreUtils.findEntry); kind picks the form. Kind 1
 * (WallpaperTileClick, a tile with no picture to grow out of): says the wallpapers could not be
 * loaded, with an okay button, and runs the captured task (ExpansionFallback, which loads them again).
 */
public final class ScheduleTask implements Function1<Object, Object> {
    public final int kind;
    public final Object task;

    public ScheduleTask(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke(Object host) {
        if (kind != 1) {
            throw new IllegalArgumentException("No case " + kind);
        }
        DialogBuilder builder = (DialogBuilder) host;
        builder.setTitle(builder.context.getText(R.string.error_loading_wallpapers));
        DialogUtils.setTitleAndOptions(builder, builder.context.getText(R.string.button_okay), null, false, false, null, 62);
        ((Function0) task).invoke();
        return Unit.INSTANCE;
    }
}
