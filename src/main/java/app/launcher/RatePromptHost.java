package app.launcher;

/**
 * The in-app rate prompt as the settings and the text presenter look it up (InAppReviewPrompt,
 * bound under this type by ModuleRegistry's ActionSlot 8): told of each engagement.
 */
public interface RatePromptHost {
    void updateDouble(double engagement);
}
