package app.launcher;

/**
 * Icon shapes with their SVG path data, drawn in a 100x100 box.
 */
public enum ClipShape {
    /**
     * Coordinates assume a 100x100 box, so the radius 50 circle fills it exactly.
     */
    CIRCLE(2, "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0"),
    SQUIRCLE(3, "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"),

    ROUNDED_SQUARE(4, "M50,0L80,0 A20,20,0,0 1 100,20 " +

            "L100,80 A20,20,0,0 1 80,100 L20,100 A20,20,0,0 1 0,80 " +

            "L 0,20 A20,20,0,0 1 20,0z");

    public final int id;
    public final String pathData;

    /**
     * The id is stored separately from ordinal(), so reordering constants does not change
     * persisted ids.
     */
    ClipShape(int id, String pathData) {
        this.id = id;
        this.pathData = pathData;
    }
}
