package app.launcher;

/**
 * How strongly the background behind all apps and search is tinted: the tint overlay fades to
 * alpha.
 */
public enum TintMode {
    NONE(0.0f),
    NORMAL(1.0f);

    public final float alpha;

    TintMode(float alpha) {
        this.alpha = alpha;
    }
}
