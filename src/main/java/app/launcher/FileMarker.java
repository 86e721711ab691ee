/*
 * Records the last name it was given. When the name changes and a suffix is known, it creates an
 * empty marker file through FileStorage. All mutable state lives in an AlertContext, and that
 * object is also the lock, so concurrent setName calls run one at a time.
 */
package app.launcher;

import java.util.Objects;

import java.io.IOException;

public final class FileMarker {
    public final FileRoot root;
    public final AlertContext context;

    public FileMarker(FileRoot root, FileStorage storage) {
        this.root = root;

        AlertContext context = new AlertContext();
        context.lastName = null;
        // While suffix is null, setName only records names and creates no file.
        context.suffix = null;
        context.storage = storage;
        this.context = context;
    }

    // Creates a marker file for a newly set name when a suffix is known.
    public final void setName(String name) {
        AlertContext context = this.context;
        synchronized (context) {
            // Setting the same name again, including null twice, does nothing, so at most one
            // create is attempted per change.
            if (!Objects.equals((String) context.lastName, name)) {
                FileStorage storage = (FileStorage) context.storage;
                String suffix = (String) context.suffix;
                if (name != null && suffix != null) {
                    try {
                        // The file name is "aqs." plus the suffix; suffix "x" gives "aqs.x".
                        // createNewFile does not overwrite an existing file.
                        storage.resolveFile(name, "aqs.".concat(suffix)).createNewFile();
                    } catch (IOException e) {}
                }

                // The name is recorded even when the create failed or was skipped.
                context.lastName = name;
            }
        }
    }
}
