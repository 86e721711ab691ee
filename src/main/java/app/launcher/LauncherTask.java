package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

/** Loads a launcher activity's icon at the icon factory's density (the rest stand in LauncherTaskOrphans). */
public final class LauncherTask implements Callable, Function0, Runnable {
    public final Object primary;
    public final Object secondary;
    public final int taskId;

    public LauncherTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /** As a function value (a tile's click or start callback). */
    @Override
    public final Object invoke() {
        return call();
    }

    /** As a posted or queued job (a connection's onSettings, the fab's reveal). */
    @Override
    public final void run() {
        call();
    }

    @Override
    public final Object call() {
        switch (this.taskId) {
            default:
            case 7: {
                LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) this.primary;
                int density = ((AccountHandler) this.secondary).density;
                // Any of these three failures while loading the icon yields null instead of
                // propagating.
                try {
                    return launcherActivityInfo.getIcon(density);
                } catch (SecurityException e) {
                    return null;
                } catch (Resources.NotFoundException e) {
                    return null;
                } catch (IndexOutOfBoundsException e) {
                    return null;
                }
            }
        }
    }
}
