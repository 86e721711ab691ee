package app.launcher;

/**
 * Something with a title and a shorter label, either of which may be missing.
 */
public interface LabelSource {
    CharSequence getTitle();

    CharSequence getLabel();
}
