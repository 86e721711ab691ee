/*
 * Mutable record tying an int code to a Fragment, together with position fields and current and
 * previous lifecycle states.
 */
package app.launcher;

import androidx.fragment.app.Fragment;

public final class ChunkState {
    public Fragment chunkData;
    public int code;
    public boolean hasIndex;
    public int index;
    public LifecycleState state;
    public int offset;
    public int length;
    public int sequence;
    public LifecycleState previousState;

    public ChunkState() {
    }

    public ChunkState(int i, Fragment data) {
        this.code = i;
        this.chunkData = data;
        this.hasIndex = false;
        this.state = LifecycleState.RESUMED;
        this.previousState = state;
    }

    public ChunkState(int i, Fragment data, int i2) {
        this.code = i;
        this.chunkData = data;
        this.hasIndex = true;
        // As in the two-argument constructor, state and previousState both start at RESUMED; only
        // hasIndex differs.
        this.state = LifecycleState.RESUMED;
        this.previousState = state;
    }
}
