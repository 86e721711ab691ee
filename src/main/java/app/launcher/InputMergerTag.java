/*
 * Loading the class calls TaskStarter.createTag with "InputMerger" and discards the result; TAG
 * stays zero.
 */
package app.launcher;

public abstract class InputMergerTag {
    public static final int TAG;

    static {
        TAG = 0;
        TaskStarter.createTag("InputMerger");
    }
}
