package app.launcher;

/**
 * Base of small holder objects built with a kind number, which tells the subclasses' uses apart
 * (a StableViewHolder keeps the number it was created with here, next to its stable id).
 */
public abstract class HolderBase {
    public final int kind;

    protected HolderBase(int kind) {
        this.kind = kind;
    }
}
