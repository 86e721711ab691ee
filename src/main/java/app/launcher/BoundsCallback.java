package app.launcher;

/** A SpringEndListener told of the spring's end through update. */
public interface BoundsCallback extends SpringEndListener {
    void update(EdgeBounds bounds, boolean canceled, float value);

    @Override
    default void onSettled(EdgeBounds bounds, boolean canceled, float value) {
        update(bounds, canceled, value);
    }
}
