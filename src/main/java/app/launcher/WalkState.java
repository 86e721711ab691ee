package app.launcher;

import java.io.File;

/**
 * The state of a file tree walk in one directory: its root and the next file to visit, null
 * when the directory is done.
 */
public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    public abstract File computeNext();
}
