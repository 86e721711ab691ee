/*
 * Declares file-system operations over Theme paths. Subclasses supply the primitives, and exists,
 * requireMetadata and createDirectories are built on metadataOrNull and createDirectory. The
 * static initializer chooses NioFileAccess when java.nio.file.Files can be loaded and
 * LegacyFileAccess otherwise. It also resolves the temporary directory from the java.io.tmpdir
 * property. By default close does nothing.
 */
package app.launcher;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.util.List;

public abstract class FileAccess implements Closeable {
    public static final LegacyFileAccess defaultFileSystem;
    public static final Theme tempDir;

    public abstract PathInfo metadataOrNull(Theme path);

    public abstract List list(Theme dir);

    public abstract DataSource openSource(Theme file);

    public abstract DataSource source(Theme file);

    public abstract DataSink sink(Theme file);

    public abstract DataSink appendingSink(Theme file, boolean mustExist);

    public abstract void createDirectory(Theme dir);

    public abstract void move(Theme source, Theme target);

    public abstract void delete(Theme path);

    public abstract OpenFile metadata(Theme path);

    @Override
    public void close() {
    }

    public final boolean exists(Theme path) {
        return metadataOrNull(path) != null;
    }

    public final PathInfo requireMetadata(Theme path) {
        PathInfo metadata = metadataOrNull(path);
        if (metadata != null) {
            return metadata;
        }
        // sneakyThrow lets the checked FileNotFoundException escape without a throws clause.
        // Writing throw in front of the call satisfies the compiler's flow check.
        throw sneakyThrow(new FileNotFoundException("no such file: " + path));
    }

    public final void createDirectories(Theme dir) {
        DequeList directoryPaths = new DequeList();

        // Walks up from dir through parent() until it reaches an existing path or a null parent,
        // inserting each path at the front. For example, if only /a exists, /a/b/c yields [/a/b,
        // /a/b/c], so parents are created before children. An existing dir creates nothing.
        for (Object o = dir; o != null && !exists((Theme)o); o = ((Theme)o).parent()) {
            directoryPaths.addFirst(o);
        }

        for (Object dirPath : directoryPaths) {
            createDirectory((Theme)dirPath);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged
        // whatever its type.
        throw (T) thrown;
    }

    static {
        boolean missingNio;
        try {
            // Loading the class only probes for NIO support. Failure selects the legacy
            // implementation.
            Class.forName("java.nio.file.Files");
            missingNio = false;
        } catch (ClassNotFoundException e) {
            missingNio = true;
        }

        defaultFileSystem = missingNio ? new LegacyFileAccess() : new NioFileAccess();
        String separator = Theme.SEPARATOR;
        tempDir = TaskStarter.toPath(System.getProperty("java.io.tmpdir"), false);
        new ThemeHolder(ThemeHolder.class.getClassLoader());
    }
}
