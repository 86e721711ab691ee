/*
 * Walks one directory level lazily: the first call returns the directory itself, later calls
 * return its entries one at a time, and null ends the walk. The listing is read on the first
 * request after the root, and a directory that cannot be listed is reported to the walker's error
 * listener.
 */
package app.launcher;

import java.io.File;

import kotlin.io.AccessDeniedException;
import kotlin.jvm.functions.Function2;

public final class DirectoryWalker extends WalkState {
    public File[] children;
    public int childIndex;
    public boolean rootVisited;
    public final TreeWalker walker;

    public DirectoryWalker(final TreeWalker walker, final File file) {
        super(file);
        this.walker = walker;
    }

    @Override
    public final File computeNext() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        } else {
            final File[] children = this.children;
            // Once every entry has been handed out, each further call returns null without listing
            // again.
            if (children != null && this.childIndex >= children.length) {
                return null;
            } else {
                if (this.children == null) {
                    this.children = this.root.listFiles();
                    // listFiles returns null when the directory cannot be read; the error goes to
                    // the listener, if one is set, and the walk then ends as if the directory were
                    // empty.
                    if (this.children == null) {
                        final Function2 onErrorListener = this.walker.walkOptions.onErrorListener;
                        if (onErrorListener != null) {
                            onErrorListener.invoke(this.root, new AccessDeniedException(this.root, null, null));
                        }
                    }
                    final File[] children2 = this.children;
                    if (children2 == null || children2.length == 0) {
                        return null;
                    }
                }
                return this.children[this.childIndex++];
            }
        }
    }
}
