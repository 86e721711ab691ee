package app.launcher;

import java.util.List;

/**
 * One stage of a format's parser: the operations it runs in order, then the stages that may follow
 * it (tried in turn).
 */
public final class ValueType {
    public final List operations;
    public final List followedBy;

    public ValueType(List operations, List followedBy) {
        this.operations = operations;
        this.followedBy = followedBy;
    }
}
