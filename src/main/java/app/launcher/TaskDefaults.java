/*
 * Interface whose one implicitly static constant gives implementers the default TaskMode, NONE.
 */
package app.launcher;

public interface TaskDefaults {
    TaskMode DEFAULT = TaskMode.NONE;
}
