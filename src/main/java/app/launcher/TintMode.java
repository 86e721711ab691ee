package app.launcher;

/**
 * How strongly the background behind a screen of the home list (all apps, search) is tinted: the
 * tint overlay fades to alpha.
 */
public enum TintMode {
    NONE(0.0f),
    NORMAL(1.0f),
    EMPHASIZED(1.0f);

    public final float alpha;

    TintMode(float alpha) {
        this.alpha = alpha;
    }
}
