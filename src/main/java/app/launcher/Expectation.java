package app.launcher;

/**
 * What a parser expected at a position, by its description.
 */
public final class Expectation {
    public final String description;

    public Expectation(String description) {
        this.description = description;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
