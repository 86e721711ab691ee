package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * What a list item shows and does: its label, its key and the job run when it is clicked
 * (called with the view's context and a continuation).
 */
public final class ItemContent {
    public final Object label;
    public final int key;
    public final Function2 job;
    public final Object icon;

    public ItemContent(Object label, int key, Function2 job, Object icon) {
        this.label = label;
        this.key = key;
        this.job = job;
        this.icon = icon;
    }
}
