package app.launcher;

/** What an animation reports to its {@link AnimationTracker}. */
public enum AnimationSignal {
    ANIMATION_END
}
