package app.launcher;

/** The analog clock's parsed at-a-glance style: the face style the clock view draws. */
public final class AnalogClockData extends StyleBase {
    public final int style;

    public AnalogClockData(int style) {
        this.style = style;
    }

    @Override
    public int kindCode() {
        return 70;
    }
}
