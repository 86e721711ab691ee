/*
 * Abstract base for file-system failures created with no file details.
 */
package app.launcher;

import kotlin.io.FileSystemException;

public abstract class AbstractFileSystemFailure extends FileSystemException {
    protected AbstractFileSystemFailure() {
        super(null, null, null);
    }
}
