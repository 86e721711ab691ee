package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Makes the content of a list item from its label, key and click job.
 */
public class JobFactory {
    public static final JobFactory DEFAULT = new JobFactory();

    public ItemContent create(Object label, int key, Function2 job, Object icon) {
        return new ItemContent(label, key, job, icon);
    }

    /** Uses the default factory where none is given; mask marks the arguments left to default. */
    public static ItemContent create(JobFactory factory, Object label, int key, Function2 job, Object icon, int mask) {
        return (factory == null ? DEFAULT : factory).create(label, key, job, icon);
    }
}
