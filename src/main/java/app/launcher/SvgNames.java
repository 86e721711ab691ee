package app.launcher;

public abstract class SvgNames {
    public static final StyleBinder attributeNames;
    public static final StyleBinder shapeNames;

    static {
        shapeNames = StyleBinder.of("ch", "size", "w", "style", "fFamily", "data");
        attributeNames = StyleBinder.of("shapes");
    }
}
