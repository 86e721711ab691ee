package app.launcher;

import kotlin.jvm.functions.Function1;

/** A value still to be built: keeps the builder task ParcelWriter.create was given (LauncherActions.DEFAULT_TASK). */
public final class TaskLazy {
    public final Function1 builder;

    public TaskLazy(Function1 builder) {
        this.builder = builder;
    }
}
