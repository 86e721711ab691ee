/*
 * One function object serves an OkioFileStorage in two ways, chosen by kind. Kind 0 produces the
 * storage path, checks that it is absolute and starts a task with its encoded string. Any other
 * kind removes the canonical path from the shared active-file set.
 */
package app.launcher;

import kotlin.Unit;

public final class StorageCallable extends BaseLambda implements NoArgFunction {
    public final int kind;
    public final OkioFileStorage parent;

    public StorageCallable(OkioFileStorage storage, int kind) {
        super(0);
        this.kind = kind;
        this.parent = storage;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                OkioFileStorage storage = this.parent;
                PathProducer pathProducer = storage.pathProducer;
                Theme theme = (Theme) pathProducer.produce();
                boolean isRelative = true;
                // rootLength returns -1 for a path with no root, which is how a relative path is
                // detected and rejected with IllegalStateException.
                if (PathUtils.rootLength(theme) != -1) {
                    isRelative = false;
                }
                if (isRelative) {
                    String message = new StringBuilder("OkioStorage requires absolute paths, but did not get an absolute path from producePath = ").append(pathProducer).append(", instead got ").append(theme).toString();
                    throw new IllegalStateException(message.toString());
                }
                return TaskStarter.startTask(theme.encoded.asString(), true);
                
            default:
                GlanceConstants glanceConstants = OkioFileStorage.activeFilesLock;
                storage = this.parent;
                // The shared set is changed here only while holding activeFilesLock.
                synchronized (glanceConstants) {
                    OkioFileStorage.activeFiles.remove(((Theme) storage.canonicalPath.getValue()).encoded.asString());
                }
                return Unit.INSTANCE;
                
        }
    }
}
