package app.launcher;

/**
 * An icon offered by an icon pack for an app: the icon's drawable name, the key of the app it is
 * for, the label searched by, the drawable's resource id, and the component it covers.
 */
public final class ValueHolder3 {
    public final String name;
    public final String key;
    public final String text;
    public final int value;
    public final Cover cover;

    public ValueHolder3(String name, String key, String text, int value, Cover cover) {
        this.name = name;
        this.key = key;
        this.text = text;
        this.value = value;
        this.cover = cover;
    }

    /**
     * The component an icon is drawn for, ordered by its key.
     */
    public static final class Cover {
        public final String key;

        public Cover(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
