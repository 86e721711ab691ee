package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A task handed to the screen host to run once the host takes it up; kind picks the form. Kind 1
 * (WallpaperTileClick, a tile with no picture to grow out of): the captured task runs as it is.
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
        ((Function0) task).invoke();
        return Unit.INSTANCE;
    }
}
