package app.launcher;

import java.util.List;

/**
 * What changed in the notifications of one app: those posted and those removed.
 */
public final class UpdateInfo {
    public final List posted;
    public final List removed;

    public UpdateInfo(List posted, List removed) {
        this.posted = posted;
        this.removed = removed;
    }
}
