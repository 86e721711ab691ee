package app.launcher;

/**
 * What shortcut items that open inside the launcher (launch type 3, folders) share: the section
 * of the app list they are listed under.
 */
public final class IconState {
    public final SizeSpec size;

    public IconState(SizeSpec size) {
        this.size = size;
    }
}
