package app.launcher;

/** A parsed at-a-glance style (the form the tiles draw), told apart from the others by its kind code. */
public abstract class StyleBase {
    public abstract int kindCode();
}
