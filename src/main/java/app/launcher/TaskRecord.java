/*
 * Immutable record of one task's row id, source, name, untyped extras map, payload handler, start
 * and end times, duration and integer status, all set once by the constructor. Duration is stored
 * as given, not computed from the two times.
 */
package app.launcher;

import java.util.HashMap;

public final class TaskRecord {
    public final HashMap extras;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final int status;
    public final TaskSource source;
    public final long rowId;
    public final String name;
    public final DescriptorHandler payload;

    public TaskRecord(long rowId, TaskSource source, String name, HashMap extras, DescriptorHandler payload, long startTime, long endTime, long duration, int status) {
        this.rowId = rowId;
        this.source = source;
        this.name = name;
        this.extras = extras;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.status = status;
    }
}
