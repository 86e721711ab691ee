/*
 * Yields every file under start lazily, each directory before its contents, from a stack of
 * per-directory walkers. The top walker supplies the next entry, a subdirectory gets a walker of
 * its own pushed, and an exhausted walker is popped. Each call to iterator starts a fresh walk
 * with its own stack.
 */
package app.launcher;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function2;

/**
 * Walks a file tree top-down: each directory first, then its children, the subdirectories walked
 * in turn. walkOptions.onErrorListener hears of directories that cannot be listed.
 */
public final class TreeWalker implements Iterable<File> {
    public final File start;
    public final WalkOptions walkOptions;

    public TreeWalker(File start, WalkOptions walkOptions) {
        this.start = start;
        this.walkOptions = walkOptions;
    }

    @Override
    public Iterator<File> iterator() {
        ArrayDeque<WalkState> stack = new ArrayDeque<>();
        stack.push(new DirectoryWalker(this, start));
        return new Iterator<File>() {
            // The first file is found as soon as the iterator is made, so hasNext only checks this
            // field and next always holds the file to return.
            private File next = advance();

            private File advance() {
                while (!stack.isEmpty()) {
                    WalkState top = stack.peek();
                    File file = top.computeNext();
                    if (file == null) {
                        stack.pop();
                    } else if (file.equals(top.root) || !file.isDirectory()) {
                        return file;
                    } else {
                        stack.push(new DirectoryWalker(TreeWalker.this, file));
                    }
                }
                // An empty stack ends the walk; the null then makes hasNext false and next throw.
                return null;
            }

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public File next() {
                File file = next;
                if (file == null) {
                    throw new NoSuchElementException();
                }
                next = advance();
                return file;
            }
        };
    }

    /** Options of a walk. */
    public static final class WalkOptions {
        public final Function2 onErrorListener;

        public WalkOptions(Function2 onErrorListener) {
            this.onErrorListener = onErrorListener;
        }
    }
}
